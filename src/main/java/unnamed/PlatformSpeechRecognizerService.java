package unnamed;

/** The platform speech service a SpeechRecognizerManager runs on; it names the task that clears listening. */
public final class PlatformSpeechRecognizerService {
}
