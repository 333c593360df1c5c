/*
 * Passes scrollbar changes to the VariableApplet7 handler for the length or mass bar, matching the
 * event source by identity, and ignores any other source.
 */
package variable7;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

//reparte los eventos de las barras de desplazamiento
public class Barra implements AdjustmentListener {
  VariableApplet7 parent;

  public Barra(VariableApplet7 p) {
    parent=p;
  }
  public void adjustmentValueChanged(AdjustmentEvent e) {
    Object obj=e.getSource();
    if(obj==parent.sbLongitud)
      parent.sbLongitud_adjustmentValueChanged(e);
    else if(obj==parent.sbMasa)
      parent.sbMasa_adjustmentValueChanged(e);
  }
}
