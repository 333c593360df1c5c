package variable7;

import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

//devuelve al campo su texto anterior si no es un número
public class ValidaDouble implements FocusListener {
  String texto="";//texto del campo al recibir el foco

  public void focusGained(FocusEvent e) {
    texto=((TextField)e.getSource()).getText();
  }
  public void focusLost(FocusEvent e) {
    TextField campo=(TextField)e.getSource();
    try{
      // The same parser that btnEmpieza_actionPerformed uses.
      Double.valueOf(campo.getText());
    }
    catch(NumberFormatException ex) {
      campo.setText(texto);
    }
  }
}
