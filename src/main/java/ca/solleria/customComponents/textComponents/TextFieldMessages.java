/*
 * Looks up localized labels for the right-click menu in a resource bundle that is loaded once,
 * when the class is initialised.
 */
package ca.solleria.customComponents.textComponents;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Retrieves messages from the Resource Bundle
 * 
 */
class TextFieldMessages {
   private static final String BUNDLE_NAME = "translations.textfield_messages";

   private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

   private TextFieldMessages() {
   }

   /**
    * A missing key returns the key wrapped in exclamation marks, such as !RightClickHandler.UNDO!,
    * instead of throwing.
    */
   protected static String getString(final String key) {
      try {
         return RESOURCE_BUNDLE.getString(key);
      } catch (MissingResourceException missingResourceException) {
         return '!' + key + '!';
      }
   }
}
