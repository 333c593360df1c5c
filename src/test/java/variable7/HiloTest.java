/*
 * Tests the animation thread through the buttons: a run started with Empieza must stop by itself
 * just past 2.1 m, and Pausa, Paso and Continua must freeze the clock canvas.t, advance it one
 * step and resume it.
 */
package variable7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import org.junit.Test;

public class HiloTest {

  /** Clicks a button through the listeners that jbInit registered on it. */
  static void pulsa(Button boton) {
    for (ActionListener l : boton.getActionListeners())
      l.actionPerformed(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, boton.getLabel()));
  }

  /** Clicks Empieza and waits until the run has stopped by itself past 2.1 m. */
  static double lanza(VariableApplet7 applet) throws InterruptedException {
    pulsa(applet.btnEmpieza);
    long fin = System.currentTimeMillis() + 30000;
    // The run is over once the ball is past 2.1 m and the thread is parked in wait(); the 30 s
    // deadline stops a stuck run from hanging the test, leaving the asserts below to fail.
    while (!(applet.canvas.x > 2.1 && applet.hilo.getState() == Thread.State.WAITING)
        && System.currentTimeMillis() < fin)
      Thread.sleep(20);
    assertEquals(applet.canvas.SALE, applet.canvas.tipo);
    assertTrue(applet.canvas.x > 2.1);
    // The stop comes on the first step that crosses 2.1 m, so the overshoot must stay under v0
    // times dt.
    assertTrue(applet.canvas.x < 2.1 + applet.canvas.v0 * applet.canvas.dt);
    return applet.canvas.v0;
  }

  @Test
  public void empiezaRunsUntilTheBallPasses2_1m() throws InterruptedException {
    VariableApplet7 applet = VariableApplet7Test.arranca();
    // With the default fields the launch speed rounds to 237, and setting the mass to 5.0 must
    // change it.
    assertEquals(237, Math.round(lanza(applet)));
    double t = applet.canvas.t;
    Thread.sleep(100);
    assertEquals(t, applet.canvas.t, 0);

    applet.textMasa.setText("5.0");
    assertNotEquals(237, Math.round(lanza(applet)));
  }

  @Test
  public void pausaStopsPasoTakesOneStepContinuaResumes() throws InterruptedException {
    VariableApplet7 applet = VariableApplet7Test.arranca();
    pulsa(applet.btnEmpieza);
    Thread.sleep(300);
    pulsa(applet.btnPausa);
    assertEquals("Continua", applet.btnPausa.getLabel());
    // The wait before sampling t lets a step already under way finish.
    Thread.sleep(100);
    double t = applet.canvas.t;
    Thread.sleep(200);
    assertEquals(t, applet.canvas.t, 0);

    pulsa(applet.btnPaso);
    Thread.sleep(200);
    // Paso advances exactly one dt and then stops again.
    assertEquals(t + applet.canvas.dt, applet.canvas.t, 0);

    // The same button, now labelled Continua, resumes the run.
    pulsa(applet.btnPausa);
    Thread.sleep(200);
    assertTrue(applet.canvas.t > t + applet.canvas.dt);
  }
}
