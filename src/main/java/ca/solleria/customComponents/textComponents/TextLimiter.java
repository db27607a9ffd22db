package ca.solleria.customComponents.textComponents;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * A text limiter for a JTextArea or JTextField
 * 
 */
public class TextLimiter extends DefaultStyledDocument {
   /**
    * Limit on the length of the whole document, not of a single insert.
    */
   private final int maxChar;
   private final boolean stripReturns;
   private final boolean enableBeep;

   /**
    * Creates a text limiter instance with a maximum level of characters. No beep is given if the text exceeds the limit
    * 
    * @param maxChar The maximum number of allowed characters
    * @param stripReturns Whether to strip carriage returns. Set to true for a JTextField and to false for JTextAreas
    */
   public TextLimiter(final int maxChar, final boolean stripReturns) {
      this(maxChar, stripReturns, false);
   }

   /**
    * Creates a text limiter instance with a maximum level of characters
    * 
    * @param maxChar The maximum number of allowed characters
    * @param stripReturns Whether to strip carriage returns. Set to true for a JTextField and to false for JTextAreas
    * @param enableBeep Whether to enable a beep if the text exceeds the limit
    */
   public TextLimiter(final int maxChar, final boolean stripReturns, final boolean enableBeep) {
      super();
      this.maxChar = maxChar;
      this.stripReturns = stripReturns;
      this.enableBeep = enableBeep;
   }

   @Override
   public void insertString(final int offs, final String str, final AttributeSet a) throws BadLocationException {
      final String text;
      // Line breaks are stripped before the length check, so they never count toward the limit.
      if (stripReturns) {
         text = stripNewLine(str);
      } else {
         text = str;
      }
      // All or nothing: an insert that would exceed the limit is dropped, not truncated. For
      // example, with a limit of 10 and 8 characters present, pasting "abc" inserts nothing.
      if ((getLength() + text.length()) <= maxChar) {
         super.insertString(offs, text, a);
      } else if (enableBeep) {
         Toolkit.getDefaultToolkit().beep();
      }
   }

   /**
    * Strips carriage return and line feed characters from a String
    * 
    * @param str The string to strip carriage returns from
    * @return The input string without carriage returns and line feeds
    */
   private static String stripNewLine(final String str) {
      // "\r\n" is listed first so a CRLF pair is removed as one unit. Breaks are removed, not
      // replaced, so "a\r\nb" becomes "ab".
      return str.replaceAll("\\r\\n|\\n|\\r", "");
   }
}
