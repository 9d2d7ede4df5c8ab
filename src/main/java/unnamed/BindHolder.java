package unnamed;

/** The views a ViewBinder binds. */
public class BindHolder {
}
