/*
 * Exposes the generated R toolbar view id as a constant.
 */
package ids.iota;

import com.weltador.strategy.arcadecementfactory.R;

public abstract class ToolbarIds {

    public final static int id = R.id.toolbarId;

}
