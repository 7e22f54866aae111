/*
 * Groups three generated R button view ids as constants.
 */
package ids.upsilon;

import com.weltador.strategy.arcadecementfactory.R;

public abstract class ButtonIds {
    public final static int
            firstId = R.id.firstId, secondId = R.id.secondId, thirdId = R.id.thirdId;
}
