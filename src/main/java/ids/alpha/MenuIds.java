/*
 * Exposes the generated R menu view id as a constant.
 */
package ids.alpha;

import com.weltador.strategy.arcadecementfactory.R;

public abstract class MenuIds {

    public final static
    int id = R.id.menuId;
}
