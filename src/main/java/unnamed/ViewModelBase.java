package unnamed;

/** A screen's state holder that outlives configuration changes. */
public abstract class ViewModelBase {
}
