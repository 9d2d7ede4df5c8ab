/*
 * The fields are boxed so that null can mean unset, which a plain int or boolean could not
 * express.
 */
package unnamed;

/** A system overlay style: bar colors and light bars; null parts are left as they are. */
public final class SystemOverlayStyle {
    public Integer statusBarColor;
    public Integer navigationBarColor;
    public Boolean lightStatusBars;
    public Boolean lightNavigationBars;
}
