package unnamed;

/// Forwards both value callbacks to the super implementations of its owner.
public final class ProxyCallback extends CompatHelper {
    public final SuperCallHost owner;
    public ProxyCallback(SuperCallHost owner) {
        super(5, owner);
        this.owner = owner;
    }
    /**
     * Each callback passes the value unchanged to one of the owner's static accessors.
     */
    @Override
    public final void forwardPrimary(int value) {
        SuperCallHost.setPrimaryBase(owner, value);
    }
    @Override
    public final void forwardSecondary(int value) {
        SuperCallHost.setSecondaryBase(owner, value);
    }
}
