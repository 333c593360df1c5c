/*
 * Passes each button click to the VariableApplet7 handler for whichever of its three buttons fired
 * it, matching the event source by identity.
 */
package variable7;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//reparte los eventos de los botones
public class Accion implements ActionListener {
  VariableApplet7 parent;

  public Accion(VariableApplet7 p) {
    parent=p;
  }
  public void actionPerformed(ActionEvent e) {
    Object obj=e.getSource();
    // A source that is none of the three buttons is ignored.
    if(obj==parent.btnEmpieza)
      parent.btnEmpieza_actionPerformed(e);
    else if(obj==parent.btnPausa)
      parent.btnPausa_actionPerformed(e);
    else if(obj==parent.btnPaso)
      parent.btnPaso_actionPerformed(e);
  }
}
