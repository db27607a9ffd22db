/*
 * Looks up button texts in the translations.button_messages bundle, which is loaded once when the
 * class initialises; a key the bundle lacks is returned between exclamation marks instead of
 * failing.
 */
package ca.solleria.customComponents.buttons;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Retrieves messages from the Resource Bundle
 * 
 */
class ButtonMessages {
   private static final String BUNDLE_NAME = "translations.button_messages";

   private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

   private ButtonMessages() {
   }

   protected static String getString(final String key) {
      try {
         return RESOURCE_BUNDLE.getString(key);
      } catch (MissingResourceException missingResourceException) {
         // For example, a missing key Foo returns "!Foo!".
         return '!' + key + '!';
      }
   }
}
