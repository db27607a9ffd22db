/*
 * Checks EnhancedJTextField: the character limit refuses whole inserts and can be changed or
 * lifted, the required flag sets the background colour, and setText leaves the caret at the start.
 */
package ca.solleria.customComponents.textComponents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.Test;

class EnhancedJTextFieldTest {

   @Test
   void characterLimitDropsWholeInsertsAndCanBeChangedOrLifted() throws BadLocationException {
      final EnhancedJTextField field = new EnhancedJTextField(5, false);
      // Every kind of line break is stripped, so "a\r\nb\nc\rd" becomes the four characters abcd.
      field.setText("a\r\nb\nc\rd");
      assertEquals("abcd", field.getText());
      // With 4 of 5 characters used, a two-character insert would make 6, so it is dropped whole
      // rather than cut to "x".
      field.getDocument().insertString(4, "xy", null);
      assertEquals("abcd", field.getText());
      field.getDocument().insertString(4, "x", null);
      assertEquals("abcdx", field.getText());
      field.setMaxNumChar(EnhancedJTextField.NO_CHAR_LIMIT);
      field.setText("0123456789");
      assertEquals("0123456789", field.getText());
      field.setMaxNumChar(3);
      // With the limit lowered to 3, setText clears the old text and then the four-character
      // insert is refused, leaving the field empty.
      field.setText("0123");
      assertEquals("", field.getText());
      field.setText("012");
      assertEquals("012", field.getText());
      // Turning the beep on changes no text.
      field.setEnableBeep(true);
      assertEquals("012", field.getText());
   }

   @Test
   void requiredColourFollowsTheRequiredFlag() {
      // A fresh plain JTextField gives the look and feel's default background to compare against.
      final Color lookAndFeelBackground = new JTextField().getBackground();
      final EnhancedJTextField field = new EnhancedJTextField(10, false, true);
      assertEquals(EnhancedJTextField.DEFAULT_REQUIRED_FIELD_BACKGROUND_COLOR, field.getBackground());
      field.setRequired(false);
      assertEquals(lookAndFeelBackground, field.getBackground());
      // Changing the colour while the field is not required leaves the background alone; the
      // colour only applies at the next setRequired(true).
      field.setRequiredFieldBackgroundColour(Color.PINK);
      assertEquals(lookAndFeelBackground, field.getBackground());
      field.setRequired(true);
      assertEquals(Color.PINK, field.getBackground());
      // A null colour falls back to DEFAULT_REQUIRED_FIELD_BACKGROUND_COLOR.
      field.setRequiredFieldBackgroundColour(null);
      field.setRequired(true);
      assertEquals(EnhancedJTextField.DEFAULT_REQUIRED_FIELD_BACKGROUND_COLOR, field.getBackground());
   }

   @Test
   void setTextLeavesTheCaretAtTheStart() {
      final EnhancedJTextField field = new EnhancedJTextField();
      assertTrue(field.isEmpty());
      field.setText("a text longer than the field");
      // Caret 0 means the start of a text longer than the field is what shows.
      assertEquals(0, field.getCaretPosition());
      assertFalse(field.isEmpty());
   }
}
