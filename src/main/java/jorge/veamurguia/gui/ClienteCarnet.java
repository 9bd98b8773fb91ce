/*
 * A centred label whose font is loaded from the TrueType resource "free3of9.ttf" next to this
 * class and scaled to 48 points. It throws IOException if the resource is missing, and
 * FontFormatException if the file is not a valid TrueType font.
 */
package jorge.veamurguia.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JLabel;

public class ClienteCarnet extends JLabel {
  
  public ClienteCarnet(String text) throws IOException, FontFormatException {
    super(text, JLabel.CENTER);
    String fontFileName = "free3of9.ttf";
    setBackground (Color.white);
    InputStream is = this.getClass().getResourceAsStream(fontFileName);
    if (is == null) {
      throw 
        new IOException("Cannot open " + fontFileName);
    }
    Font ttfBase;
    try {
      ttfBase = Font.createFont(Font.TRUETYPE_FONT, is);
    } finally {
      // Closing in finally releases the stream even when createFont throws.
      is.close();
    }
    Font ttfReal = ttfBase.deriveFont(Font.PLAIN, 48.0F);
    setFont(ttfReal);
  }
  
  
}
