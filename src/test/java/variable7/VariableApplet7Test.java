/*
 * Builds the applet outside a browser with a stub that answers only WIDTH and HEIGHT, runs init,
 * and checks the starting state: thread alive, only Empieza enabled, fields at their defaults.
 */
package variable7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import org.junit.Test;

public class VariableApplet7Test {

  /** Starts the applet as javaws does from variable7.jnlp: WIDTH and HEIGHT, then init(). */
  static VariableApplet7 arranca() {
    VariableApplet7 applet = new VariableApplet7();
    // Applet.getParameter forwards to the stub, so init could not read its parameters without one.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String name) {
        // Any other name gets null, as on a page that does not set that parameter.
        return name.equals("WIDTH") ? "600" : name.equals("HEIGHT") ? "400" : null;
      }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    applet.init();
    return applet;
  }

  @Test
  public void initStartsTheThreadWithOnlyEmpiezaEnabled() {
    VariableApplet7 applet = arranca();
    // The thread is already running but waits, since its message starts at 0, until Empieza is
    // clicked.
    assertTrue(applet.hilo.isAlive());
    assertTrue(applet.btnEmpieza.isEnabled());
    assertFalse(applet.btnPausa.isEnabled());
    assertFalse(applet.btnPaso.isEnabled());
    assertEquals("2.5", applet.textMasa.getText());
    assertEquals("1.5", applet.textLongitud.getText());
  }
}
