/*
 * Exposes the generated R dialog view id as a constant.
 */
package ids.gamma;

import com.weltador.strategy.arcadecementfactory.R;

public abstract class DialogIds {

    public final static int id = R.id.dialogId;
}
