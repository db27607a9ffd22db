/*
 * Builds one right-click popup menu with undo, cut, copy, paste, delete and select-all items, and
 * shows it over whichever text component was right-clicked. The menu is built once in the
 * constructor. On each right-click, mouseClicked records the clicked component in textComponent,
 * enables only the items that fit its state and the clipboard, then shows the menu. The item
 * listeners share lastAction and savedString: cut, paste, delete and select-all store the whole
 * text before acting, and undo writes that text back, so undo is a single-step restore.
 */
package ca.solleria.customComponents.textComponents;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

/**
 * A class that handles when right-click is pressed for JTextField and JTextArea components
 */
public class RightClickHandler extends MouseAdapter {
   /**
    * Classpath resource paths looked up through getClass().getResource in setUpMenuItemIcon; a
    * path that is not found leaves that item without an icon.
    */
   private static final String UNDO_IMG = "/img/office/undo-16.png";
   private static final String CUT_IMG = "/img/office/cut-16.png";
   private static final String COPY_IMG = "/img/office/copy-16.png";
   private static final String PASTE_IMG = "/img/office/paste-16.png";
   private static final String DELETE_IMG = "/img/office/delete-16.png";
   private static final String SELECT_ALL_IMG = "/img/office/rename-16.png";

   /**
    * Each listener records its action here so that mouseClicked can tell whether undo has saved
    * text to restore.
    */
   private enum RightClickAction {
      UNDO, COPY, CUT, PASTE, SELECT_ALL, DELETE
   }

   /**
    * Modifier for the item accelerators, taken from the platform toolkit (Control on most systems,
    * Command on macOS), so the shortcut labels match the platform.
    */
   private static final int MENU_SHORTCUT_KEY_MASK = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();

   private static final String POPUP_MENU_NAME = "rightClickPopupMenu";
   private JPopupMenu popupMenu;
   private JMenuItem undoItem;
   private JMenuItem cutItem;
   private JMenuItem copyItem;
   private JMenuItem pasteItem;
   private JMenuItem deleteItem;
   private JMenuItem selectAllItem;
   /**
    * Null until the first right-click on a JTextComponent and replaced on every later one, so the
    * item listeners always act on the most recently right-clicked component.
    */
   protected JTextComponent textComponent;
   /**
    * Starting at UNDO keeps undo disabled until a cut, paste or delete has run.
    */
   protected RightClickAction lastAction = RightClickAction.UNDO;
   /**
    * Held by the handler rather than by a component, so it belongs to whichever component was last
    * edited through this menu.
    */
   String savedString = "";
   private final boolean useIcons;

   /**
    * Defaults to loading the item icons.
    */
   public RightClickHandler() {
      this(true);
   }

   public RightClickHandler(final boolean useIcon) {
      super();
      useIcons = useIcon;
      initPopupMenu();
   }

   /**
    * Items appear in this order: undo, separator, cut, copy, paste, separator, delete, select all.
    * The method is protected and called from the constructor, so an override runs before a
    * subclass's own fields are initialised. It must still set every item field that mouseClicked
    * enables.
    */
   protected void initPopupMenu() {
      popupMenu = new JPopupMenu();
      popupMenu.setName(POPUP_MENU_NAME);
      setUpUndoItem();
      popupMenu.addSeparator();
      setUpCutItem();
      setUpCopyItem();
      setUpPasteItem();
      popupMenu.addSeparator();
      setUpDeleteItem();
      setUpSelectAllItem();
   }

   private void setUpUndoItem() {
      undoItem = new JMenuItem(TextFieldMessages.getString("RightClickHandler.UNDO"));
      undoItem.setName("undoMenuItem");
      // Undo replaces the entire text rather than reversing one edit. Setting lastAction to UNDO
      // disables undo until another cut, paste or delete.
      undoItem.addActionListener(e -> {
         lastAction = RightClickAction.UNDO;
         textComponent.setText(savedString);
      });
      if (useIcons) {
         setUpMenuItemIcon(undoItem, RightClickAction.UNDO);
      }
      undoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, MENU_SHORTCUT_KEY_MASK));
      popupMenu.add(undoItem);
   }

   private void setUpCutItem() {
      cutItem = new JMenuItem(TextFieldMessages.getString("RightClickHandler.CUT"));
      cutItem.setName("cutMenuItem");
      cutItem.addActionListener(e -> {
         lastAction = RightClickAction.CUT;
         // The text is saved before cut() so that undo can bring back the removed selection; cut()
         // also places the selection on the system clipboard.
         savedString = textComponent.getText();
         textComponent.cut();
      });
      if (useIcons) {
         setUpMenuItemIcon(cutItem, RightClickAction.CUT);
      }
      cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, MENU_SHORTCUT_KEY_MASK));
      popupMenu.add(cutItem);
   }

   private void setUpCopyItem() {
      copyItem = new JMenuItem(TextFieldMessages.getString("RightClickHandler.COPY"));
      copyItem.setName("copyMenuItem");
      copyItem.addActionListener(e -> {
         // Copy leaves savedString alone, but setting lastAction to COPY disables undo the next
         // time the menu opens.
         lastAction = RightClickAction.COPY;
         textComponent.copy();
      });
      if (useIcons) {
         setUpMenuItemIcon(copyItem, RightClickAction.COPY);
      }
      copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, MENU_SHORTCUT_KEY_MASK));
      popupMenu.add(copyItem);
   }

   private void setUpPasteItem() {
      pasteItem = new JMenuItem(TextFieldMessages.getString("RightClickHandler.PASTE"));
      pasteItem.setName("pasteMenuItem");
      pasteItem.addActionListener(e -> {
         lastAction = RightClickAction.PASTE;
         // paste() replaces the current selection, if any, with the clipboard text.
         savedString = textComponent.getText();
         textComponent.paste();
      });
      if (useIcons) {
         setUpMenuItemIcon(pasteItem, RightClickAction.PASTE);
      }
      pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, MENU_SHORTCUT_KEY_MASK));
      popupMenu.add(pasteItem);
   }

   private void setUpDeleteItem() {
      deleteItem = new JMenuItem(TextFieldMessages.getString("RightClickHandler.DELETE"));
      deleteItem.setName("deleteMenuItem");
      deleteItem.addActionListener(e -> {
         lastAction = RightClickAction.DELETE;
         savedString = textComponent.getText();
         // Only reachable with a selection, since mouseClicked enables delete only when text is
         // marked.
         textComponent.replaceSelection("");
      });
      if (useIcons) {
         setUpMenuItemIcon(deleteItem, RightClickAction.DELETE);
      }
      // Bound to the plain Delete key, with no modifier, unlike the other items.
      deleteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
      popupMenu.add(deleteItem);
   }

   private void setUpSelectAllItem() {
      selectAllItem = new JMenuItem(TextFieldMessages.getString("RightClickHandler.SELECT_ALL"));
      selectAllItem.setName("selectAllMenuItem");
      selectAllItem.addActionListener(e -> {
         lastAction = RightClickAction.SELECT_ALL;
         // Selecting changes no text, and SELECT_ALL is not one of the actions that enable undo on
         // the next menu.
         savedString = textComponent.getText();
         textComponent.selectAll();
      });
      if (useIcons) {
         setUpMenuItemIcon(selectAllItem, RightClickAction.SELECT_ALL);
      }
      selectAllItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, MENU_SHORTCUT_KEY_MASK));
      popupMenu.add(selectAllItem);
   }

   /**
    * A missing resource leaves the item without an icon, and any exception while loading is caught
    * so that the menu still builds.
    */
   private void setUpMenuItemIcon(final JMenuItem menuItem, final RightClickAction rightClickAction) {
      try {
         URL iconResource;
         switch (rightClickAction) {
            case UNDO:
               iconResource = getClass().getResource(UNDO_IMG);
               break;
            case CUT:
               iconResource = getClass().getResource(CUT_IMG);
               break;
            case COPY:
               iconResource = getClass().getResource(COPY_IMG);
               break;
            case PASTE:
               iconResource = getClass().getResource(PASTE_IMG);
               break;
            case DELETE:
               iconResource = getClass().getResource(DELETE_IMG);
               break;
            case SELECT_ALL:
               iconResource = getClass().getResource(SELECT_ALL_IMG);
               break;
            default:
               iconResource = null;
               break;
         }
         if (iconResource != null) {
            menuItem.setIcon(new ImageIcon(iconResource));
         }
      } catch (Exception e) {
      }
   }

   @Override
   public void mouseClicked(final MouseEvent me) {
      // Only the right button (BUTTON3) opens the menu; right-clicks on anything that is not a
      // JTextComponent are ignored.
      if (me.getButton() == MouseEvent.BUTTON3) {
         if (!(me.getSource() instanceof JTextComponent)) {
            return;
         }
         textComponent = (JTextComponent) me.getSource();
         textComponent.requestFocus();
         boolean enabled = textComponent.isEnabled();
         boolean editable = textComponent.isEditable();
         boolean password = textComponent instanceof JPasswordField;
         // Item states are recomputed on every right-click from the component and the clipboard,
         // since either may have changed since the menu was last shown.
         boolean nonempty = textComponent.getText() != null && !textComponent.getText().equals("");
         boolean marked = textComponent.getSelectedText() != null;
         // Paste is offered only when the system clipboard holds data readable as a string; a null
         // result counts as no data.
         Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
         boolean pasteAvailable;
         if (contents != null) {
            pasteAvailable = contents.isDataFlavorSupported(DataFlavor.stringFlavor);
         } else {
            pasteAvailable = false;
         }
         undoItem.setEnabled(enabled && editable
                 && (lastAction == RightClickAction.CUT || lastAction == RightClickAction.PASTE
                 || lastAction == RightClickAction.DELETE));
         // Cut and copy are disabled for password fields, so this menu never puts their text on
         // the clipboard.
         cutItem.setEnabled(enabled && editable && marked && !password);
         copyItem.setEnabled(enabled && marked && !password);
         pasteItem.setEnabled(enabled && editable && pasteAvailable);
         deleteItem.setEnabled(enabled && editable & marked);
         selectAllItem.setEnabled(enabled && nonempty);

         int newX;
         // Clicks more than 500 pixels from the component's left edge open the menu to the left of
         // the pointer: at x = 600 with a menu 120 wide, newX is 480. The menu is also raised by
         // its own height so that it opens above the pointer.
         if (me.getX() > 500) {
            newX = me.getX() - popupMenu.getSize().width;
         } else {
            newX = me.getX();
         }
         popupMenu.show(textComponent, newX, me.getY() - popupMenu.getSize().height);
      }
   }

   /**
    * Returns the same menu that every later right-click shows, so changes made to it persist.
    */
   public JPopupMenu getPopupMenu() {
      return popupMenu;
   }

   /**
    * Icon setters replace the loaded icons, or supply icons when the handler was built with
    * useIcon false.
    */
   public void setUndoIcon(final Icon undoIcon) {
      undoItem.setIcon(undoIcon);
   }

   public JMenuItem getUndoMenuItem() {
      return undoItem;
   }

   public void setCutIcon(final Icon cutIcon) {
      cutItem.setIcon(cutIcon);
   }

   public JMenuItem getCutMenuItem() {
      return cutItem;
   }

   public void setCopyIcon(final Icon copyIcon) {
      copyItem.setIcon(copyIcon);
   }

   public JMenuItem getCopyMenuItem() {
      return copyItem;
   }

   public void setPasteIcon(final Icon pasteIcon) {
      pasteItem.setIcon(pasteIcon);
   }

   public JMenuItem getPasteMenuItem() {
      return pasteItem;
   }

   public void setDeleteIcon(final Icon deleteIcon) {
      deleteItem.setIcon(deleteIcon);
   }

   public JMenuItem getDeleteMenuItem() {
      return deleteItem;
   }

   public void setSelectAllIcon(final Icon selectAllIcon) {
      selectAllItem.setIcon(selectAllIcon);
   }

   public JMenuItem getSelectAllMenuItem() {
      return selectAllItem;
   }
}
