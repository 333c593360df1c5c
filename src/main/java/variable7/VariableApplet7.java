/*
 * Builds the applet's control panel around the animation canvas and passes button clicks on to the
 * canvas and the animation thread. jbInit sizes the applet from its WIDTH and HEIGHT parameters,
 * creates the canvas and thread, wires the listeners, lays out the panels and finally starts the
 * thread. The scrollbars only rewrite the mass and length text fields. The start button parses
 * those fields, resets the canvas and sends message 2. bPausa records which label the pause button
 * shows, and so which of messages 0 and 2 the next click sends.
 */
package variable7;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;

public class VariableApplet7 extends Applet{
  //componentes
  Panel bevelPanel1 = new Panel();
  Button btnEmpieza = new Button();
  Label label1 = new Label();
  TextField textMasa = new TextField();
  Button btnPausa = new Button();
  Button btnPaso = new Button();
  Panel bevelPanel3 = new Panel();
  Panel bevelPanel5 = new Panel();
  Panel bevelPanel7 = new Panel();
  Label label3 = new Label();
  TextField textLongitud = new TextField();
  Scrollbar sbLongitud = new Scrollbar();
  Panel bevelPanel8 = new Panel();
  FlowLayout flowLayout5 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  Panel bevelPanel4 = new Panel();
  FlowLayout flowLayout4 = new FlowLayout();
  MiCanvas canvas;
  Hilo hilo;//hilo controla la animación
  boolean bPausa = false;
  Scrollbar sbMasa = new Scrollbar();
  BorderLayout borderLayout3 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();

  //Inicia el applet
  public void init() {
    try{
      // An exception from jbInit, such as a missing or non-numeric WIDTH parameter, is only
      // printed; the remaining setup, including hilo.start(), is then skipped.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Inicia los componentes
  public void jbInit() throws Exception {
    int ancho =Integer.parseInt(getParameter("WIDTH"));
    int alto=Integer.parseInt(getParameter("HEIGHT"));
    setSize(new Dimension(ancho,alto));//dimensiones fijas del applet
    // The canvas keeps this applet as its parent so that it can reach hilo and send it message 0
    // once the ball leaves the tube.
    canvas= new MiCanvas(this);//instancia de clase Canvas
    hilo = new Hilo(this);//instancia de clase Hilo
    //posiciones y eventos de componentes
    bevelPanel1.setBackground(new Color(192, 192, 192));
    bevelPanel1.setLayout(borderLayout4);
    setLayout(borderLayout5);
    Accion accion=new Accion(this);//instancia de actionListener
    btnEmpieza.addActionListener(accion);
    btnPaso.addActionListener(accion);
    btnPausa.addActionListener(accion);
    Barra barra=new Barra(this);//instancia de adjustmentListener
    sbLongitud.addAdjustmentListener(barra);
    sbMasa.addAdjustmentListener(barra);
    btnEmpieza.setLabel("Empieza");
    btnPausa.setLabel("  Pausa  ");
    btnPaso.setLabel("Paso");
    label1.setText("Masa pelota(g)");
    bevelPanel3.setLayout(borderLayout3);
    bevelPanel5.setLayout(borderLayout2);
    flowLayout5.setVgap(1);
    bevelPanel7.setLayout(flowLayout5);
    bevelPanel8.setLayout(flowLayout1);
    ValidaDouble valDouble=new ValidaDouble();//instancia de focusListener
    textMasa.addFocusListener(valDouble);
    textLongitud.addFocusListener(valDouble);
    // The starting 2.5 g matches sbMasa's value 25 divided by 10.
    textMasa.setText("2.5");
    textMasa.setColumns(4);
    flowLayout1.setVgap(10);
    sbLongitud.setOrientation(Scrollbar.HORIZONTAL);
    textLongitud.setText("1.5");
    textLongitud.setColumns(4);
    sbMasa.setValue(25);
    sbMasa.setMaximum(110);
    sbMasa.setOrientation(Scrollbar.HORIZONTAL);
    sbMasa.setMinimum(10);
    label3.setText("Longitud tubo(m)");
    bevelPanel8.setBackground(Color.gray);
    // Value 50 matches the text 1.5, since (100+50)/100 = 1.5.
    sbLongitud.setValue(50);
    sbLongitud.setMaximum(110);
    flowLayout5.setAlignment(FlowLayout.RIGHT);
    flowLayout4.setAlignment(FlowLayout.RIGHT);

 //organiza componentes insertándolos en cada contenedor
    add(bevelPanel1, BorderLayout.SOUTH);
    add(canvas, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel3, BorderLayout.WEST);
    bevelPanel3.add(bevelPanel4, BorderLayout.NORTH);
    bevelPanel4.add(label1, null);
    bevelPanel4.add(textMasa, null);
    bevelPanel3.add(sbMasa, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel5, BorderLayout.CENTER);
    bevelPanel5.add(bevelPanel7, BorderLayout.CENTER);
    bevelPanel7.add(label3, null);
    bevelPanel7.add(textLongitud, null);
    bevelPanel5.add(sbLongitud, BorderLayout.SOUTH);
    bevelPanel1.add(bevelPanel8, BorderLayout.EAST);
    bevelPanel8.add(btnEmpieza, null);
    bevelPanel8.add(btnPausa, null);
    bevelPanel8.add(btnPaso, null);
    flowLayout4.setVgap(1);
    bevelPanel4.setLayout(flowLayout4);

    //desactiva los botones
    btnPausa.setEnabled(false);
    btnPaso.setEnabled(false);
    //inicia un hilo
    hilo.start();
  }

  void btnEmpieza_actionPerformed(ActionEvent e) {
    // Double.valueOf throws NumberFormatException on non-numeric text, and the click then does
    // nothing else.
    double masa = Double.valueOf(textMasa.getText()).doubleValue();
    double longitud= Double.valueOf(textLongitud.getText()).doubleValue();
    //activa los botones
    btnPausa.setEnabled(true);
    btnPaso.setEnabled(true);
    btnPausa.setLabel("  Pausa  ");
    // True means the button reads Pausa, so the next click on it sends 0.
    bPausa = true;
    // The text holds grams and setNuevo takes kilograms: 2.5 g becomes 0.0025.
    canvas.setNuevo(masa/1000,longitud);
    hilo.putMsg(2);
  }

  /**
   * Toggles between sending 0 with the label Continua and sending 2 with the label Pausa.
   */
  void btnPausa_actionPerformed(ActionEvent e) {
    if (bPausa){
      hilo.putMsg(0);
      btnPausa.setLabel("Continua");
      bPausa=false;
    }
    else{
      btnPausa.setLabel("  Pausa  ");
      hilo.putMsg(2);
      bPausa=true;
    }
  }

  void btnPaso_actionPerformed(ActionEvent e) {
    // Sends 1 and leaves the pause button on Continua, so the following pause click sends 2.
    hilo.putMsg(1);
    btnPausa.setLabel("Continua");
    bPausa=false;
  }
  //Get Applet information
  public String getAppletInfo() {
    return "(C) Nombre Autor. Universidad Ejemplo";
  }

  void sbLongitud_adjustmentValueChanged(AdjustmentEvent e) {
    int valor = sbLongitud.getValue();
    // Maps the scrollbar value to metres from 1.0 upward: 0 gives 1.0 and 50 gives 1.5. The value
    // is used only when Empieza is pressed.
    textLongitud.setText(String.valueOf((double)(100+valor)/100));
  }

  void sbMasa_adjustmentValueChanged(AdjustmentEvent e) {
    int valor = sbMasa.getValue();
    // Tenths of a gram: 25 gives 2.5, and the minimum of 10 gives 1.0.
    textMasa.setText(String.valueOf((double)valor/10));
  }

}
