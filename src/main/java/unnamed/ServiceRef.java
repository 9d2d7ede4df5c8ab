package unnamed;

/** A car service handed out by CarContext.getCarService (the car library's Manager). */
public interface ServiceRef {
}
