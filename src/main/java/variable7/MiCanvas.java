package variable7;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

public class MiCanvas extends Canvas {
//parámetros internos
  VariableApplet7 parent;
  int wAncho, wAlto; //Dimensiones del Canvas (=applet)
  int cAlto, cAncho;//altura y anchura de carácter
  int orgX,orgY ;
  double escala;//escala
  double masa;//masa pelota
  double presion=1.0;//presion en bombín
  double t=0,t0=0,dt=0.00005,x=0,v0,v;
  double longitud=1.5;//longitud tubo
  final int color[]={0xFF,0xFD,0xFB,0xF9,0xF4,0xF2,0xF0,0xEC,0xEA,0xE8,0xE6,0xE1,0xDF,0xDD,
                     0xD9,0xD7,0xD5,0xD2,0xCE,0xCC,0xCA,0xC6,0xC4,0xC1,0xBF,0xBB,0xB9,0xB7,
                     0xB3,0xB0,0xAE,0xAA,0xA8,0xA6,0xA4,0x9F,0x9D,0x9B,0x97,0x95,0x93,0x91,
                    0x8C,0x8A,0x88,0x84,0x82,0x7D,0x79,0x77,0x75,0x71,0x6F,0x6C,0x6A,0x66,
                    0x64,0x62,0x5E,0x5B,0x59,0x55,0x53,0x51,0x4F,0x4A,0x48,0x46,0x42,0x40,
                    0x3E,0x3C,0x37,0x35,0x33,0x2F,0x2D,0x2B,0x28,0x24,0x22,0x20,0x1C,0x1A,
                    0x17,0x15,0x11,0x0F,0x0D,0x09,0x06,0x04,0x00};
//estados del nanósculo
  final int VACIO=0;//presión inicial
  final int MUEVE=1;//fase 1: se desplaza
  final int SALE=2;//fase 2: sale del tubo
  int tipo=VACIO;
  double a,b;
  Polygon pol = new Polygon();//polígono gráfica v(x)
  Image imag;
  Graphics gBuffer;
  Dimension dim;

  public MiCanvas(VariableApplet7 p) {
    parent=p;
    setBackground(Color.white);
  }
  void origenEscalas(Graphics g){
  //calcula constantes necesarios para dibujar
    wAncho=getSize().width;wAlto=getSize().height;
    cAlto=g.getFontMetrics().getHeight();
    cAncho=g.getFontMetrics().stringWidth("0");
    orgX=4*cAncho;orgY=wAlto-cAncho-cAlto;
    // Pixels per metre, chosen so 2 m fits right of orgX. E.g. width 600, cAlto 16, cAncho 8: orgX
    // 32, escala (600-8-32)/2 = 280.
    escala=(wAncho-cAlto/2-orgX)/2.;
  }
  void setNuevo(double masa, double longitud){
    this.longitud=longitud;
    this.masa=masa;
    tipo=VACIO;
    t0=t=x=v=0;
    // a and b depend only on masa, so they are rebuilt here for every new run.
    a=masa/0.0014577;
    b=114.469/masa;
    presion=1;
    // Clears the v(x) trail of the previous run.
    pol.npoints=0;
    repaint();
  }
  void mover(){
    switch (tipo){
    case VACIO:
      // Falls below 0.1 once t exceeds ln(10)/200, about 0.0115 s or roughly 231 steps of dt.
      presion=Math.exp(-200*t);
      if(presion<0.1){
        tipo=MUEVE;
        // Time restarts at zero so the tube formulas start from rest.
        t=0;
      }
      break;
    case MUEVE:
      // Closed form for the push inside the tube. v below is exactly dx/dt, and for small t x is
      // about b*t*t/2, so b acts as the starting acceleration.
      x=a*(Math.sqrt(1.0+b*t*t/a)-1.0);
      // At t=0 a/(b*t*t) is infinite in double arithmetic, so v comes out 0 instead of failing. v
      // tends to sqrt(a*b), about 280 m/s for any mass, since masa cancels.
      v=Math.sqrt(a*b)/Math.sqrt(1.0+a/(b*t*t));
      if (x>longitud){
        tipo=SALE;
        v0=v;
        t0=t;
      }
      break;
    case SALE:
      double cte=masa*1000/0.5;
      // Gives x=longitud at t=t0, and v below is its derivative, so the curve continues from the
      // v0 and t0 frozen on exit.
      x=(longitud+cte*Math.log(1.0+(t-t0)*v0/cte));
      v=1.0/(1.0/v0+(t-t0)/cte);
      // 2.1 m is past the 2 m end of the drawn scale; this is the same message the pause button
      // sends.
      if(x>2.1)//fuera del tubo
        parent.hilo.putMsg(0);
      break;
    }
    t+=dt;
    repaint();
  }

  void dispositivo(Graphics g){
    tubo(g);
    if (tipo==VACIO)
      manometro(g);
    else
      grafica(g);
  }

  void manometro(Graphics g){
    int rAmp=2*cAlto, xAmp=orgX+rAmp;
    int yAmp=orgY-cAlto-2-5*cAlto/2;
    g.setColor(Color.lightGray);
    g.fillOval(xAmp-5*cAlto/2,yAmp-5*cAlto/2,5*cAlto,5*cAlto);
    g.setColor(Color.black);
//arcos y marcas de intervalos
    g.drawArc(xAmp-rAmp,yAmp-rAmp, 2*rAmp,2*rAmp,0,180);
    for (int i=0;i<10;i++){
      // Ten ticks at 20 degree steps span the half circle, tick 0 on the left.
      int x1=xAmp-(int)((rAmp-cAncho/2)*Math.cos(i*Math.PI/9));
      int y1=yAmp-(int)((rAmp-cAncho/2)*Math.sin(i*Math.PI/9));
      int x2=xAmp-(int)((rAmp+cAncho/2)*Math.cos(i*Math.PI/9));
      int y2=yAmp-(int)((rAmp+cAncho/2)*Math.sin(i*Math.PI/9));
      g.drawLine(x1,y1, x2,y2);
    }
    g.drawString("atm", xAmp-cAncho, yAmp+2*cAlto+cAncho/2);
//el círculo que define la flecha y la flecha
    g.setColor(Color.blue);
    g.fillOval(xAmp-cAncho/2, yAmp-cAncho/2, cAncho,cAncho);
    // presion 1 points the needle right and 0 points it left, matching tick 9 and tick 0.
    dibujaFlecha(g,Math.PI-presion*Math.PI,xAmp,yAmp,rAmp,Color.blue);
//visor digital
    g.setColor(Color.white);
    g.fillRect(xAmp-cAlto, yAmp+cAncho, 2*cAlto,cAlto);
    g.setColor(Color.red);
    // Two decimals, e.g. 0.4567 shows 0.46.
    String texto=String.valueOf((double)Math.round(presion*100)/100);
    g.drawString(texto, xAmp-cAlto+cAncho/2, yAmp+cAlto+cAncho/2);
  }

  void tubo(Graphics g){
    int i,j;
    int x1;//posición x en pix
    g.setColor(Color.black);

//marco exterior tubo
    g.drawRect(0,orgY,wAncho,cAlto+cAncho);
//escala horizontal
    g.drawString("m",wAncho-2*cAncho,wAlto-2);
    // Major ticks at 0, 0.5, 1.0 and 1.5 m, minor ticks every 0.1 m up to 1.9.
    for (i=0;i<20;i+=5){
      x1=orgX+(int)(i*escala/10);
      g.drawLine(x1,orgY,x1,orgY+cAncho);
      String texto=String.valueOf((double)i/10);
      g.drawString(texto, x1-g.getFontMetrics().stringWidth(texto)/2, orgY+cAncho+cAlto-2);
      for (j=1;j<5;j++){
        x1=orgX+(int)((double)(i+j)/10*escala);
        g.drawLine(x1,orgY, x1,orgY+cAncho/2);
      }
    }

//fase comprime aire: fila de pixels de color según la presión
    x1=(int)(longitud*escala);//longitud del tubo, en pix
    if(tipo==VACIO){
      // While this branch draws, presion lies in (0,1], so the index stays within 0..length-1;
      // presion 1 picks the last entry.
      j=(int)((color.length-1)*presion);//índice de color según la presión
      g.setColor(new Color( 0xff, 0xff, color[j]));//de amarillo (presión 1) a blanco
      g.fillRect(orgX,orgY-cAlto, x1,cAlto);
    }
//los dos cilindros del tubo
    g.setColor(Color.black);
    g.fillRect(orgX,orgY-cAlto-2, x1,2);//cilindro superior
    g.fillRect(orgX,orgY-1,x1,2);//cilindro inferior
    if (tipo!=SALE)
      g.fillRect(orgX+x1,orgY-cAlto,2,cAlto);//cilindro derecho

//fase 2: fila de color amarillo hasta la posición x
    x1=orgX+(int)(x*escala);//posición x en pix
    if(tipo==MUEVE){
      g.setColor(Color.yellow);
      g.fillRect(orgX,orgY-cAlto,(int)(x*escala),cAlto);
    }

//fase 3: fila de color amarillo en todo el tubo
    if(tipo==SALE){
      g.setColor(Color.yellow);
      g.fillRect(orgX,orgY-cAlto,(int)(longitud*escala),cAlto);
    }

//dibujar nanosculo
    g.setColor(Color.red);
    g.fillOval(x1-cAlto/2,orgY-cAlto,cAlto,cAlto);
    g.setColor(Color.black);
    g.drawOval(x1-cAlto/2,orgY-cAlto,cAlto,cAlto);
//información nanosculo
    g.setColor(Color.black);
    if (tipo==MUEVE){
      String texto="t(s):"+(double)Math.round(t*1000)/1000;
      g.drawString(texto,wAncho-10*cAncho,cAlto);
      texto="v (m/s):"+Math.round(v);
      g.drawString(texto,wAncho-10*cAncho,2*cAlto);
      texto="x(m): "+(double)Math.round(x*100)/100;
      g.drawString(texto,wAncho-10*cAncho,3*cAlto);
    }
    if (tipo==SALE){
      // Once out, the panel shows the exit values t0, v0 and longitud, not live ones.
      String texto="t(s):"+(double)Math.round(t0*1000)/1000;
      g.drawString(texto,wAncho-10*cAncho,cAlto);
      texto="v (m/s):"+Math.round(v0);
      g.drawString(texto,wAncho-10*cAncho,2*cAlto);
      texto="x(m): "+(double)Math.round(longitud*100)/100;
      g.drawString(texto,wAncho-10*cAncho,3*cAlto);
    }
  }

  void grafica(Graphics g){
    int x1,y1,x2,y2;//x,y en pixeles
    int orgYY=orgY-2*cAlto;//compensar el borde de abajo
    // 300 m/s reaches the top, above the limit of about 280.
    double escalaY=(double)orgYY/300;
    g.setColor(Color.black);
    g.drawLine(orgX,orgYY,orgX,0);

//escala vertical
    g.drawString("v(m/s)",orgX+cAncho,cAlto);
    for (int i=0;i<=300;i+=50){
      y1=orgYY-(int)(escalaY*i);
      g.drawLine(orgX,y1,orgX-cAncho,y1);
      String texto=String.valueOf(i);
      g.drawString(texto,orgX-g.getFontMetrics().stringWidth(texto)-cAncho,y1+cAlto/2);
      for (int j=1;j<5;j++){
        y1=orgYY-(int)(escalaY*(i+j*10));
        g.drawLine(orgX,y1,orgX-cAncho/2,y1);
      }
    }
//escala horizontal
    g.drawString("x",wAncho-2*cAncho,orgY);
    g.drawLine(orgX,orgYY,wAncho,orgYY);

//gráfica v(x)
    x1=orgX+(int)(x*escala);
    y1=orgYY-(int)(v*escalaY);//pixels
    // One point per paint, not per step, so every redraw lengthens the trail until setNuevo clears
    // it.
    pol.addPoint(x1,y1);//trayectoria polígono
    g.setColor(Color.blue);
    g.drawPolyline(pol.xpoints, pol.ypoints, pol.npoints);
    g.fillOval(x1-2,y1-2,4,4);//nanosculo

//proyecciones gráfica sobre ejes
    if (tipo==SALE){
      y1=orgYY-(int)(v0*escalaY);
      x1=orgX+(int)(longitud*escala);
    }
    y2=y1;
    do{
      g.drawLine(x1,y2,x1,y2+cAncho/2);
      y2+=cAncho;
    }while (y2<orgYY);
    x2=x1;
    do{
      g.drawLine(x2,y1,x2-cAncho/2,y1);
      x2-=cAncho;
    }while(x2>orgX);
  }

  void dibujaFlecha(Graphics g,double fi, int x1,int y1, int longitud, Color color){
//fi: ángulo en radianes. (x1,y1): cola flecha
//pone una flecha como un punto (longitud=0)
    int cap =g.getFontMetrics().stringWidth("0");
    int x2=x1+(int)(longitud*Math.cos(fi));
    int y2=y1-(int)(longitud*Math.sin(fi));
    g.setColor(color);
    g.fillOval(x1-2,y1-2,4,4);
    if (longitud==0) return;//flecha reducida a punto
//dibuja el vector longitud y la punta de flecha
    g.drawLine(x1,y1,x2,y2);//vector
    // Two barbs of length cap go back from the tip at 30 degrees either side of fi. y is
    // subtracted because screen y grows downward.
    int x3=x2-(int)(cap*Math.cos(fi-Math.PI/6));
    int y3=y2+(int)(cap*Math.sin(fi-Math.PI/6));
    g.drawLine(x2,y2,x3,y3);
    x3=x2-(int)(cap*Math.sin(-fi+Math.PI/3));
    y3=y2+(int)(cap*Math.cos(-fi+Math.PI/3));
    g.drawLine(x2,y2,x3,y3);
  }

  public void paint(Graphics g){
//necesario para la primera vez
    origenEscalas(g);
    update(g);
  }

  /**
   * Overriding update skips AWT's default clear; drawing off screen and copying once avoids
   * flicker.
   */
  public void update(Graphics g){
//se llama cada vez que se escribe en el interior del canvas
    Dimension d= getSize();
    // null is tested first so dim is never read before the buffer exists; a resize rebuilds the
    // buffer.
    if (gBuffer == null ||d.width != dim.width ||d.height!=dim.height){
      dim=d;//size del canvas
      imag=createImage(d.width,d.height);
      gBuffer=imag.getGraphics();//imagen fuera de canvas
    }
    gBuffer.setColor(getBackground());
    gBuffer.fillRect(0,0,d.width, d.height);
//dibujar el dispositivo en gBuffer
    gBuffer.setColor(Color.black);
    dispositivo(gBuffer);
//copiar la imagen en g
    g.drawImage(imag,0,0,null);
  }
}
