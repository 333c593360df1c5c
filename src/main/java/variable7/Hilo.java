package variable7;

//hilo que controla la animación
public class Hilo extends Thread {
  VariableApplet7 parent;
  int msg=0;//0: para y espera, 1: un paso, 2: continua

  public Hilo(VariableApplet7 p) {
    parent=p;
  }
  synchronized void putMsg(int msg){
    this.msg=msg;
    notify();//despierta el hilo si espera
  }
  public void run(){
    try{
      while(true){
        synchronized(this){
          while(msg==0)
            wait();//espera un mensaje, sin consumir CPU
          if(msg==1)
            msg=0;//un solo paso
        }
        // mover runs outside the lock, so its own putMsg(0) past 2.1 m stops the run after this
        // step.
        parent.canvas.mover();
        sleep(10);
      }
    }
    catch(InterruptedException e) {
    }
  }
}
