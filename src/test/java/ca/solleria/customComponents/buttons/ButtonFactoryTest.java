/*
 * Checks ButtonFactory: each standard button shows its English label and carries exactly the name
 * and tooltip passed in, or none when given nulls, and the no-argument forms give the same labels.
 * The copy button gets its icon only when asked for it.
 */
package ca.solleria.customComponents.buttons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class ButtonFactoryTest {

   @Test
   void standardButtonsCarryTheirLabelAndOnlyTheGivenNameAndTooltip() {
      // LinkedHashMap keeps insertion order, so the entries line up by index with plainButtons
      // below.
      final Map<String, BiFunction<String, String, JButton>> creators = new LinkedHashMap<>();
      creators.put("OK", ButtonFactory::createOKButton);
      creators.put("Cancel", ButtonFactory::createCancelButton);
      creators.put("Close", ButtonFactory::createCloseButton);
      creators.put("Exit", ButtonFactory::createExitButton);
      creators.put("Yes", ButtonFactory::createYesButton);
      creators.put("No", ButtonFactory::createNoButton);
      creators.put("Help", ButtonFactory::createHelpButton);
      // These buttons are in the same order as the map, and index walks both lists together.
      final List<JButton> plainButtons = List.of(ButtonFactory.createOKButton(), ButtonFactory.createCancelButton(),
               ButtonFactory.createCloseButton(), ButtonFactory.createExitButton(), ButtonFactory.createYesButton(),
               ButtonFactory.createNoButton(), ButtonFactory.createHelpButton());
      int index = 0;
      for (Map.Entry<String, BiFunction<String, String, JButton>> creator : creators.entrySet()) {
         // For key "OK" this passes the name "nameOK" and tooltip "tip"; the expected label is the
         // key itself, so the bundle must resolve to these English words.
         final JButton button = creator.getValue().apply("name" + creator.getKey(), "tip");
         assertEquals(creator.getKey(), button.getText());
         assertEquals("name" + creator.getKey(), button.getName());
         assertEquals("tip", button.getToolTipText());
         final JButton plainButton = creator.getValue().apply(null, null);
         assertNull(plainButton.getName());
         assertNull(plainButton.getToolTipText());
         assertEquals(creator.getKey(), plainButtons.get(index++).getText());
      }
   }

   @Test
   void copyButtonCarriesTheCopyIconOnlyWhenAskedFor() {
      final JButton copyButton = ButtonFactory.createCopyButton("copy", "tip", true);
      assertEquals("Copy", copyButton.getText());
      // An ImageIcon built from a URL uses the URL's text as its description, so this proves the
      // icon was loaded from /img/copy-16.png.
      assertEquals(ButtonFactory.class.getResource("/img/copy-16.png").toString(),
               ((ImageIcon) copyButton.getIcon()).getDescription());
      assertNull(ButtonFactory.createCopyButton("copy", "tip", false).getIcon());
      // The no-argument form makes a labelled button without an icon.
      assertNull(ButtonFactory.createCopyButton().getIcon());
      assertEquals("Copy", ButtonFactory.createCopyButton().getText());
   }
}
