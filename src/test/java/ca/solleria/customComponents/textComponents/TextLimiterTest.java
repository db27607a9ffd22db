/*
 * Checks that a TextLimiter of 5 with line breaks kept accepts "ab\ncd" exactly and then refuses a
 * sixth character, since the newline counts toward the limit.
 */
package ca.solleria.customComponents.textComponents;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class TextLimiterTest {

   @Test
   void textAreaLimiterKeepsLineBreaksAndCountsThem() {
      final JTextArea textArea = new JTextArea(new TextLimiter(5, false));
      textArea.setText("ab\ncd");
      assertEquals("ab\ncd", textArea.getText());
      textArea.append("\n");
      assertEquals("ab\ncd", textArea.getText());
   }
}
