package unnamed;

/// Listens for rotation events.
public interface RotateGestureListener {
    /// Rotation event occurred.
    ///@param detector the rotation detector
    void onRotate(RotationDetector detector);

    /// Rotation event that tells the rotation is started.
    ///@param detector the rotation detector
    void onRotateBegin(RotationDetector detector);

    /// Rotation event that tells the rotation is ended.
    ///@param detector the rotation detector
    void onRotateEnd(RotationDetector detector);
}
