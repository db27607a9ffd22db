package ca.solleria.customComponents.buttons;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Static factory for the standard dialog buttons. Labels come from ButtonMessages under
 * "ButtonFactory." keys, and every call returns a new, unshared JButton.
 */
public class ButtonFactory {
   
   /**
    * The leading slash makes Class.getResource resolve this from the classpath root rather than
    * from this class's package.
    */
   private static final String COPY_IMAGE = "/img/copy-16.png";

   /**
    * Creates a OK Button using translated text
    * 
    * @param name
    *           The internal name of this JComponent for automated testing. Leave null to ignore
    * @param toolTipText
    *           The tool tip text for this JComponent. Leave null to ignore
    * @return The OK Button
    */
   public static JButton createOKButton(final String name, final String toolTipText) {
      // A null name or tooltip is skipped, so the button keeps the JButton defaults. The same rule
      // holds for every create method here.
      JButton okButton = new JButton(ButtonMessages.getString("ButtonFactory.OK"));
      if (name != null) {
         okButton.setName(name);
      }
      if (toolTipText != null) {
         okButton.setToolTipText(toolTipText);
      }
      return okButton;
   }
   
   /**
    * Passes nulls, so the button has neither a component name nor a tooltip.
    */
   public static JButton createOKButton() {
      return ButtonFactory.createOKButton(null, null);
   }

   /**
    * Creates a Cancel Button using translated text
    * 
    * @param name
    *           The internal name of this JComponent for automated testing. Leave null to ignore
    * @param toolTipText
    *           The tool tip text for this JComponent. Leave null to ignore
    * @return The Cancel Button
    */
   public static JButton createCancelButton(final String name, final String toolTipText) {
      JButton cancelButton = new JButton(ButtonMessages.getString("ButtonFactory.Cancel"));
      if (name != null) {
         cancelButton.setName(name);
      }
      if (toolTipText != null) {
         cancelButton.setToolTipText(toolTipText);
      }
      return cancelButton;
   }
   
   public static JButton createCancelButton() {
      return ButtonFactory.createCancelButton(null, null);
   }

   /**
    * Creates a Close Button using translated text
    * 
    * @param name
    *           The internal name of this JComponent for automated testing. Leave null to ignore
    * @param toolTipText
    *           The tool tip text for this JComponent. Leave null to ignore
    * @return The Close Button
    */
   public static JButton createCloseButton(final String name, final String toolTipText) {
      JButton closeButton = new JButton(ButtonMessages.getString("ButtonFactory.Close"));
      if (name != null) {
         closeButton.setName(name);
      }
      if (toolTipText != null) {
         closeButton.setToolTipText(toolTipText);
      }
      return closeButton;
   }
   
   public static JButton createCloseButton() {
      return ButtonFactory.createCloseButton(null, null);
   }

   /**
    * Creates a Exit Button using translated text
    * 
    * @param name
    *           The internal name of this JComponent for automated testing. Leave null to ignore
    * @param toolTipText
    *           The tool tip text for this JComponent. Leave null to ignore
    * @return The Exit Button
    */
   public static JButton createExitButton(final String name, final String toolTipText) {
      JButton exitButton = new JButton(ButtonMessages.getString("ButtonFactory.Exit"));
      if (name != null) {
         exitButton.setName(name);
      }
      if (toolTipText != null) {
         exitButton.setToolTipText(toolTipText);
      }
      return exitButton;
   }
   
   public static JButton createExitButton() {
      return ButtonFactory.createExitButton(null, null);
   }

   /**
    * Creates a Yes Button using translated text
    * 
    * @param name
    *           The internal name of this JComponent for automated testing. Leave null to ignore
    * @param toolTipText
    *           The tool tip text for this JComponent. Leave null to ignore
    * @return The Yes Button
    */
   public static JButton createYesButton(final String name, final String toolTipText) {
      JButton yesButton = new JButton(ButtonMessages.getString("ButtonFactory.Yes"));
      if (name != null) {
         yesButton.setName(name);
      }
      if (toolTipText != null) {
         yesButton.setToolTipText(toolTipText);
      }
      return yesButton;
   }
   
   public static JButton createYesButton() {
      return ButtonFactory.createYesButton(null, null);
   }

   /**
    * Creates a No Button using translated text
    * 
    * @param name
    *           The internal name of this JComponent for automated testing. Leave null to ignore
    * @param toolTipText
    *           The tool tip text for this JComponent. Leave null to ignore
    * @return The No Button
    */
   public static JButton createNoButton(final String name, final String toolTipText) {
      JButton noButton = new JButton(ButtonMessages.getString("ButtonFactory.No"));
      if (name != null) {
         noButton.setName(name);
      }
      if (toolTipText != null) {
         noButton.setToolTipText(toolTipText);
      }
      return noButton;
   }
   
   public static JButton createNoButton() {
      return ButtonFactory.createNoButton(null, null);
   }

   /**
    * Creates a Help Button using translated text
    * 
    * @param name
    *           The internal name of this JComponent for automated testing. Leave null to ignore
    * @param toolTipText
    *           The tool tip text for this JComponent. Leave null to ignore
    * @return The Help Button
    */
   public static JButton createHelpButton(final String name, final String toolTipText) {
      JButton helpButton = new JButton(ButtonMessages.getString("ButtonFactory.Help"));
      if (name != null) {
         helpButton.setName(name);
      }
      if (toolTipText != null) {
         helpButton.setToolTipText(toolTipText);
      }
      return helpButton;
   }
   
   public static JButton createHelpButton() {
      return ButtonFactory.createHelpButton(null, null);
   }

   /**
    * Creates a Copy Button using translated text
    * 
    * @param name
    *           The internal name of this JComponent for automated testing. Leave null to ignore
    * @param toolTipText
    *           The tool tip text for this JComponent. Leave null to ignore.
    * @param includeIcon
    *           Whether to try loading the copy icon
    * @return The Copy Button
    */
   public static JButton createCopyButton(final String name, final String toolTipText, final boolean includeIcon) {
      // Same pattern as the other buttons, with an optional icon added after the text.
      JButton copyButton = new JButton(ButtonMessages.getString("ButtonFactory.Copy"));
      if (name != null) {
         copyButton.setName(name);
      }
      if (toolTipText != null) {
         copyButton.setToolTipText(toolTipText);
      }
      if (includeIcon) {
         // getResource returns null when the image is not on the classpath. The button then stays
         // text-only and no exception is raised.
         URL iconResource = ButtonFactory.class.getResource(COPY_IMAGE);
         if (iconResource != null) {
            copyButton.setIcon(new ImageIcon(iconResource));
         }
      }
      return copyButton;
   }

   public static JButton createCopyButton() {
      // The no-argument variant never loads the icon.
      return ButtonFactory.createCopyButton(null, null, false);
   }
   
}
