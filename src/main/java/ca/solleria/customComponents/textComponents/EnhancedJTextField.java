package ca.solleria.customComponents.textComponents;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.JTextField;

/**
 * A JTextField with enhanced (more useful) methods and some GUI components such as right click functionality A
 * component with some extra features
 */
public class EnhancedJTextField extends JTextField {
   public static final Color DEFAULT_REQUIRED_FIELD_BACKGROUND_COLOR = new Color(255, 255, 224); // Light Yellow
   private Color requiredFieldBackgroundColour = DEFAULT_REQUIRED_FIELD_BACKGROUND_COLOR;
   /**
    * Sentinel for "no limit". setCharacterLimit installs a TextLimiter only for values above -1,
    * so 0 gives a field that accepts no input, and values below -1 act like no limit.
    */
   public static final int NO_CHAR_LIMIT = -1;
   private int maxNumChar;
   private boolean rightClickFunctionality;
   private boolean enableBeep;
   private boolean required;
   /**
    * Captured before the required colour is applied, so setRequired(false) can restore the
    * look-and-feel background.
    */
   private final Color defaultBackground;
   /**
    * One handler per field, so setRightClickFunctionality(false) removes the same listener
    * instance that was added.
    */
   private final RightClickHandler rightClickHandler = new RightClickHandler();

   public EnhancedJTextField() {
      this(NO_CHAR_LIMIT, false, false, false);
   }

   public EnhancedJTextField(final boolean rightClickFunctionality) {
      this(NO_CHAR_LIMIT, rightClickFunctionality, false, false);
   }

   public EnhancedJTextField(final int maxNumChar, final boolean rightClickFunctionality) {
      this(maxNumChar, rightClickFunctionality, false, false);
   }

   public EnhancedJTextField(final int maxNumChar, final boolean rightClickFunctionality, final boolean required) {
      this(maxNumChar, rightClickFunctionality, required, false);
   }

   public EnhancedJTextField(final int maxNumChar, final boolean rightClickFunctionality, final boolean required,
                             final boolean enableBeep) {
      super();
      // Must run before the required colour is set just below, or the required colour would be
      // saved as the default.
      defaultBackground = getBackground();
      this.maxNumChar = maxNumChar;
      this.enableBeep = enableBeep;
      this.rightClickFunctionality = rightClickFunctionality;
      this.required = required;
      if ((this.required) && (requiredFieldBackgroundColour != null)) {
         setBackground(requiredFieldBackgroundColour);
      }
      setCursor(new Cursor(Cursor.TEXT_CURSOR));
      setCharacterLimit();
      if (this.rightClickFunctionality) {
         addRightClickFunctionality();
      }
   }

   /**
    * A null colour resets to the default. The new colour is only applied at the next
    * setRequired(true).
    */
   public void setRequiredFieldBackgroundColour(final Color requiredFieldBackgroundColour) {
      if (requiredFieldBackgroundColour != null) {
         this.requiredFieldBackgroundColour = requiredFieldBackgroundColour;
      } else {
         this.requiredFieldBackgroundColour = DEFAULT_REQUIRED_FIELD_BACKGROUND_COLOR;
      }
   }

   /**
    * The text is carried over to the new document, unless it exceeds the new limit.
    */
   private void setCharacterLimit() {
      final String text = getText();
      if (maxNumChar > NO_CHAR_LIMIT) {
         setDocument(new TextLimiter(maxNumChar, true, enableBeep));
         setText(text);
      } else if (getDocument() instanceof TextLimiter) {
         setDocument(createDefaultModel());
         setText(text);
      }
   }

   private void addRightClickFunctionality() {
      addMouseListener(rightClickHandler);
   }

   /**
    * Overrides this to set the caret position to 0, since by default the caret stays at the end
    */
   @Override
   public void setText(String text) {
      super.setText(text);
      // Moves the caret to the start so the beginning of long text is visible.
      setCaretPosition(0);
   }

   public int getMaxNumChar() {
      return maxNumChar;
   }

   /**
    * Sets the maximum number of characters a user can enter for this field
    * 
    * @param maxNumChar The maximum number of characters a user can enter. Set to EnhancedJTextField.NO_CHAR_LIMIT to have no
    * character limit
    */
   public void setMaxNumChar(final int maxNumChar) {
      this.maxNumChar = maxNumChar;
      setCharacterLimit();
   }

   public boolean isEnableBeep() {
      return enableBeep;
   }

   public void setEnableBeep(final boolean enableBeep) {
      this.enableBeep = enableBeep;
      setCharacterLimit();
   }

   public boolean hasRightClickFunctionality() {
      return rightClickFunctionality;
   }

   public void setRightClickFunctionality(final boolean rightClickFunctionality) {
      this.rightClickFunctionality = rightClickFunctionality;
      if (this.rightClickFunctionality) {
         // Removed first so a field that already has the handler does not get it twice.
         removeMouseListener(rightClickHandler);
         addMouseListener(rightClickHandler);
      } else {
         removeMouseListener(rightClickHandler);
      }
   }

   public boolean isRequired() {
      return required;
   }

   public void setRequired(final boolean required) {
      this.required = required;
      if ((this.required) && (requiredFieldBackgroundColour != null)) {
         setBackground(requiredFieldBackgroundColour);
      } else {
         setBackground(defaultBackground);
      }

   }

   /**
    * Checks if this field is empty
    * 
    * @return True if this field is empty
    */
   public boolean isEmpty() {
      return getText().isEmpty();
   }

}
