/*
 * Right-clicks an EnhancedJTextField in a visible frame with synthetic mouse events to check the
 * RightClickHandler popup. The tests cover its labels and default icons, where it opens, which
 * items are enabled for each mix of selection, editability and clipboard content, what each item
 * does, and that the handler can be removed and restored. Every test shares the system clipboard
 * and needs a display, since a real frame is shown.
 */
package ca.solleria.customComponents.textComponents;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RightClickHandlerTest {
   /**
    * Clipboard contents with no text flavour, such as an image.
    */
   private static final Transferable NO_TEXT = new Transferable() {
      @Override
      public DataFlavor[] getTransferDataFlavors() {
         return new DataFlavor[0];
      }

      @Override
      public boolean isDataFlavorSupported(final DataFlavor flavor) {
         return false;
      }

      @Override
      public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException {
         throw new UnsupportedFlavorException(flavor);
      }
   };

   /**
    * This is the real system clipboard, shared by every test and written over by several.
    */
   private final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
   private JFrame frame;
   private EnhancedJTextField field;

   @BeforeEach
   void showField() {
      // The field carries its own RightClickHandler; rightClick finds it among the mouse listeners
      // without one being added here.
      field = new EnhancedJTextField(EnhancedJTextField.NO_CHAR_LIMIT, true);
      frame = new JFrame();
      frame.add(field, BorderLayout.NORTH);
      // A 700-pixel-wide frame puts a click at x 600 near the field's right edge; the frame must
      // be visible for the popup to show and for getLocationOnScreen to work.
      frame.setBounds(50, 300, 700, 200);
      frame.setVisible(true);
   }

   @AfterEach
   void disposeFrame() {
      frame.dispose();
   }

   /**
    * Right-clicks the component at (x, 5) and returns its RightClickHandler, or null if it has none.
    */
   private static RightClickHandler rightClick(final JTextComponent component, final int x) {
      // The event is a single-click, popup-trigger BUTTON3 event; dispatchEvent delivers it
      // straight to the listeners, so the menu is already set up when this returns.
      component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, true,
               MouseEvent.BUTTON3));
      // The first RightClickHandler found is returned, and null lets a test check that none is
      // attached.
      for (MouseListener listener : component.getMouseListeners()) {
         if (listener instanceof RightClickHandler) {
            return (RightClickHandler) listener;
         }
      }
      return null;
   }

   private static JMenuItem[] menuItems(final RightClickHandler handler) {
      return new JMenuItem[] {handler.getUndoMenuItem(), handler.getCutMenuItem(), handler.getCopyMenuItem(),
               handler.getPasteMenuItem(), handler.getDeleteMenuItem(), handler.getSelectAllMenuItem()};
   }

   /**
    * Expected states in menu order: Undo, Cut, Copy, Paste, Delete, Select All.
    */
   private static void assertEnabled(final RightClickHandler handler, final boolean... expected) {
      // expected needs at least six values; each failure message is the item's text.
      final JMenuItem[] items = menuItems(handler);
      for (int i = 0; i < items.length; i++) {
         assertEquals(expected[i], items[i].isEnabled(), items[i].getText());
      }
   }

   @Test
   void menuShowsItsItemsLeftOfAFarPointerAndKeepsCustomIcons() {
      final RightClickHandler handler = rightClick(field, 600);
      assertTrue(handler.getPopupMenu().isVisible());
      final String[] labels = {"Undo", "Cut", "Copy", "Paste", "Delete", "Select All"};
      // Select All uses the rename icon; paths are matched by their ending because the description
      // holds the full resource URL.
      final String[] icons = {"undo", "cut", "copy", "paste", "delete", "rename"};
      final JMenuItem[] items = menuItems(handler);
      for (int i = 0; i < items.length; i++) {
         assertSame(handler.getPopupMenu(), items[i].getParent());
         assertEquals(labels[i], items[i].getText());
         assertTrue(((ImageIcon) items[i].getIcon()).getDescription().endsWith("/img/office/" + icons[i] + "-16.png"));
      }
      final Icon customIcon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
      handler.setCutIcon(customIcon);
      // With the menu hidden, the next right-click shows it again, and it must now carry the
      // custom cut icon.
      handler.getPopupMenu().setVisible(false);
      rightClick(field, 600);
      assertSame(customIcon, handler.getCutMenuItem().getIcon());
      // The popup's left edge lies left of the click 600 pixels into the field, so near the
      // frame's edge the menu opens left of the pointer.
      assertTrue(handler.getPopupMenu().getLocationOnScreen().x < field.getLocationOnScreen().x + 600);
   }

   @Test
   void itemsAreEnabledOnlyWhenTheyCanAct() {
      // With text on the clipboard, Paste is on while the field is editable.
      clipboard.setContents(new StringSelection("x"), null);
      field.setText("hello");
      final RightClickHandler handler = rightClick(field, 10);
      // With no selection, only Paste and Select All are on.
      assertEnabled(handler, false, false, false, true, false, true);
      field.select(0, 2);
      rightClick(field, 10);
      assertEnabled(handler, false, true, true, true, true, true);
      handler.getCopyMenuItem().doClick(0);
      // In a read-only field Cut, Paste and Delete go off, while Copy stays on for the selection
      // "he".
      field.setEditable(false);
      rightClick(field, 10);
      assertEnabled(handler, false, false, true, false, false, true);
      field.setEditable(true);
      field.setText("");
      // An empty field and a clipboard without text turn every item off, Select All included.
      clipboard.setContents(NO_TEXT, null);
      rightClick(field, 10);
      assertEnabled(handler, false, false, false, false, false, false);

      final JPasswordField passwordField = new JPasswordField("secret");
      passwordField.addMouseListener(new RightClickHandler());
      frame.add(passwordField, BorderLayout.SOUTH);
      frame.validate();
      passwordField.selectAll();
      // With all of the password selected, Cut and Copy stay off; Delete and Select All stay on,
      // and Paste is off because the clipboard still holds NO_TEXT.
      assertEnabled(rightClick(passwordField, 10), false, false, false, false, true, true);
   }

   @Test
   void itemsDoTheirWorkAndUndoGivesBackTheTextBeforeTheLastChange() throws Exception {
      // Menu actions run on the event dispatch thread, where the caret follows document changes.
      SwingUtilities.invokeAndWait(() -> assertDoesNotThrow(() -> {
         field.setText("hello");
         field.select(0, 3);
         final RightClickHandler handler = rightClick(field, 10);
         // Cutting "hel" from "hello" leaves "lo" and puts "hel" on the clipboard; pasting at
         // caret 0 brings back "hello".
         handler.getCutMenuItem().doClick(0);
         assertEquals("lo", field.getText());
         assertEquals("hel", clipboard.getData(DataFlavor.stringFlavor));
         rightClick(field, 10);
         handler.getPasteMenuItem().doClick(0);
         assertEquals("hello", field.getText());
         field.select(0, 1);
         rightClick(field, 10);
         // Deleting the selected "h" gives "ello", and Undo then restores "hello", the text before
         // that last change.
         handler.getDeleteMenuItem().doClick(0);
         assertEquals("ello", field.getText());
         rightClick(field, 10);
         handler.getUndoMenuItem().doClick(0);
         assertEquals("hello", field.getText());
         field.select(1, 3);
         rightClick(field, 10);
         handler.getCopyMenuItem().doClick(0);
         assertEquals("el", clipboard.getData(DataFlavor.stringFlavor));
         rightClick(field, 10);
         handler.getSelectAllMenuItem().doClick(0);
         // Select All selects the whole text.
         assertEquals("hello", field.getSelectedText());
      }));
   }

   @Test
   void rightClickFunctionalityCanBeTakenAwayAndGivenBack() {
      // With right-click turned off, the handler is gone from the listeners, so rightClick returns
      // null.
      field.setRightClickFunctionality(false);
      assertNull(rightClick(field, 10));
      field.setRightClickFunctionality(true);
      assertTrue(rightClick(field, 10).getPopupMenu().isVisible());
   }

   @Test
   void missingKeyShowsAsTheKeyBetweenBangs() {
      // A key the bundle lacks comes back as the key between exclamation marks.
      assertEquals("!RightClickHandler.NONE!", TextFieldMessages.getString("RightClickHandler.NONE"));
   }
}
