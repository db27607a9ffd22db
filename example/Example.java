/*
 * Builds one Swing window that shows the library's components: a text field at the top, a
 * scrollable text area with a character limiter and right-click menu in the centre, and a row of
 * factory-made buttons at the bottom. Everything is created inside one task on the event dispatch
 * thread, and closing the window ends the program.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import ca.solleria.customComponents.buttons.ButtonFactory;
import ca.solleria.customComponents.textComponents.EnhancedJTextField;
import ca.solleria.customComponents.textComponents.RightClickHandler;
import ca.solleria.customComponents.textComponents.TextLimiter;

/**
 * The host program's part: one window showing the library's components. Run after the build with
 * java -cp target/classes example/Example.java
 */
public class Example {

   public static void main(final String[] args) {
      // Components are created and shown inside invokeLater so that all of this runs on the event
      // dispatch thread, as Swing requires.
      SwingUtilities.invokeLater(() -> {
         // As EnhancedJTextFieldTest shows, the first argument is the character limit and a true
         // third argument gives the required-field background.
         final EnhancedJTextField field = new EnhancedJTextField(20, true, true);
         // JTextArea takes the document first; the limiter caps content at 200 characters with
         // line breaks kept and counted, the null leaves it empty, and the area is 6 rows by 40
         // columns.
         final JTextArea textArea = new JTextArea(new TextLimiter(200, false), null, 6, 40);
         // A plain JTextArea gets the right-click menu only by having the handler added as a mouse
         // listener.
         textArea.addMouseListener(new RightClickHandler());
         final JPanel buttons = new JPanel(new FlowLayout());
         buttons.add(ButtonFactory.createOKButton());
         buttons.add(ButtonFactory.createCancelButton());
         buttons.add(ButtonFactory.createCloseButton());
         buttons.add(ButtonFactory.createExitButton());
         buttons.add(ButtonFactory.createYesButton());
         buttons.add(ButtonFactory.createNoButton());
         buttons.add(ButtonFactory.createHelpButton());
         // The copy button has no name or tooltip, and true asks for the copy icon.
         buttons.add(ButtonFactory.createCopyButton(null, null, true));
         final JFrame frame = new JFrame("customComponents example");
         frame.add(field, BorderLayout.NORTH);
         frame.add(new JScrollPane(textArea), BorderLayout.CENTER);
         frame.add(buttons, BorderLayout.SOUTH);
         frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
         // pack sizes the frame to the preferred sizes of the three regions before it is made
         // visible.
         frame.pack();
         frame.setVisible(true);
      });
   }
}
