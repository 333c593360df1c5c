/*
 * Exercises the applet's registered listeners by calling them directly with hand-built AWT events,
 * without the event queue, and checks the text each field ends up showing.
 */
package variable7;

import static org.junit.Assert.assertEquals;

import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import org.junit.Test;

/** The sliders (Barra) and the number check on the text fields (ValidaDouble). */
public class BarraTest {

  /**
   * Setting the value from code fires no AdjustmentEvent, so each registered listener is called by
   * hand with the same value in its event.
   */
  static void mueve(Scrollbar barra, int valor) {
    barra.setValue(valor);
    for (AdjustmentListener l : barra.getAdjustmentListeners())
      l.adjustmentValueChanged(new AdjustmentEvent(barra,
          AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, valor));
  }

  /**
   * Acts out a user edit: focus gained records previo as the text to restore, focus lost checks
   * texto, and the field's final text is returned.
   */
  static String escribe(TextField campo, String previo, String texto) {
    campo.setText(previo);
    for (FocusListener l : campo.getFocusListeners())
      l.focusGained(new FocusEvent(campo, FocusEvent.FOCUS_GAINED));
    campo.setText(texto);
    for (FocusListener l : campo.getFocusListeners())
      l.focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST));
    return campo.getText();
  }

  @Test
  public void slidersWriteTheirFields() {
    VariableApplet7 applet = VariableApplet7Test.arranca();
    mueve(applet.sbMasa, 50);
    assertEquals("5.0", applet.textMasa.getText());
    mueve(applet.sbLongitud, 80);
    assertEquals("1.8", applet.textLongitud.getText());
  }

  @Test
  public void aFieldThatIsNotANumberGetsBackItsText() {
    VariableApplet7 applet = VariableApplet7Test.arranca();
    // abc does not parse, so the field goes back to 2.5; 3.25 parses and is kept.
    assertEquals("2.5", escribe(applet.textMasa, "2.5", "abc"));
    assertEquals("3.25", escribe(applet.textLongitud, "1.5", "3.25"));
  }
}
