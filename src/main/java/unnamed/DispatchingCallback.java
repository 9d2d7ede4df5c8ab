/*
 * Routes many kinds of listener and channel callbacks to the right handler, using an integer kind
 * and a target object. Each interface method casts target to the type it needs and forwards the
 * event, so a kind and target that don't match fail with ClassCastException only when the callback
 * fires. onMethodCall sends kind 3 to the live-audio handler, which drives the PCM player and the
 * recording session. Every other kind goes to the trip handler, which turns argument maps into
 * records in SharedState and notifies its listeners. The other methods relay camera, map-loading,
 * playback, statistics, cue, message and reply events.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.car.app.navigation.INavigationHost;

import com.norvatec.norvatec_navi.MainActivity;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.crypto.PublicKeyImpl;
import com.mapbox.maps.CameraChangedCoalesced;
import com.mapbox.maps.CameraChangedCoalescedCallback;
import com.mapbox.maps.MapController;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorDelegate;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.MapboxMapRecorder;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.PerformanceStatistics;
import com.mapbox.maps.PerformanceStatisticsCallback;
import com.mapbox.maps.PlaybackFinished;
import com.mapbox.maps.extension.style.types.PromoteId;
import com.mapbox.maps.mapbox_maps.PerformanceStatisticsController;
import com.mapbox.maps.mapbox_maps.pigeons._IndoorMessenger;
import com.mapbox.maps.mapbox_maps.pigeons._ViewportMessenger;

import java.security.Signature;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which interface method is invoked picks the path. Only accept, onMessage, invoke, onMethodCall,
 * run(CameraChangedCoalesced) and sendMapLoadingError switch on kind, and each sends any unlisted
 * kind to its default branch.
 */
public final class DispatchingCallback implements ViewMatcher, MethodCallHandler, CameraChangedCoalescedCallback, MapLoadingErrorDelegate, PlaybackFinished, ValueConsumer, CodecScorer, SessionManagerProvider, PerformanceStatisticsCallback, Expected.Transformer, HostCall, ContentCommitListener, MessageHandler, ReplyCallback {
	/**
	 * Values tested in this class are 3, 4, 5, 13, 16 and 21. Any other value reaches the default
	 * branch of whichever switch runs.
	 */
	public final int kind;
	/**
	 * The receiver of each forwarded event. Its runtime type must suit the method and kind, for
	 * example LiveAudioBridge for kind 3 onMethodCall and Class[] for isMatch.
	 */
	public final Object target;

	public DispatchingCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Handles one call on the audio channel. Most branches answer methodResult themselves. "start"
	 * hands it to a SessionStartCallback on the setup path, and "requestPermission" may park it in
	 * the bridge's pending list. Null or unknown method names get notImplemented. Any throwable is
	 * rethrown unwrapped through sneakyThrow.
	 */
	private void handleAudioCall(MethodCall methodCall, MethodResult methodResult) {
		try {
			LiveAudioBridge bridge = (LiveAudioBridge) this.target;
			MainActivity activity = bridge.activity;
			String method = methodCall.method;
			Object arguments = methodCall.arguments;
			if (method != null) {
				switch (method) {
					case "play": {
						// Anything other than a byte[], including null, is rejected with
						// audio_error.
						byte[] pcm = arguments instanceof byte[] ? (byte[]) arguments : null;
						if (pcm == null) {
							methodResult.error("audio_error", "play takes PCM bytes", null);
							return;
						}
						LiveAudioSession session = bridge.session;
						// Audio sent while no session is RUNNING, or before a player exists, is
						// dropped, yet the call still succeeds.
						if (session != null && session.state == SessionState.RUNNING) {
							PcmPlayer player = session.player;
							if (player != null) {
								// The queue, generation counter and wake-up signal are all changed
								// under the player lock. The lock is released in finally even if
								// conversion throws.
								ReentrantLock lock = player.lock;
								lock.lock();
								try {
									if (!player.released && !player.failed) {
										// An empty conversion result enqueues nothing and leaves
										// generation unchanged, so no wake-up is sent for it.
										byte[] converted = player.converter.convert(pcm);
										if (converted.length != 0) {
											player.queue.addLast(converted);
											player.generation++;
											player.wakeUp.signal();
										}
									}
								} finally {
									lock.unlock();
								}
							}
						}
						methodResult.success(null);
						return;
					}
					// Ends the current session through the bridge and always succeeds, even when
					// no session exists.
					case "stop":
						bridge.stopSession();
						methodResult.success(null);
						return;
					// Drops queued and in-progress audio, the converter's carried state and any
					// pending mark, then resets the track and its clock. The queue is cleared even
					// for a released or failed player. The track and clock are touched only when
					// the player is neither.
					case "flush": {
						LiveAudioSession session = bridge.session;
						if (session != null) {
							session.pendingMark = null;
							PcmPlayer player = session.player;
							if (player != null) {
								ReentrantLock lock = player.lock;
								lock.lock();
								try {
									player.queue.clear();
									player.current = null;
									// Clearing carry discards whatever the converter held from
									// earlier input, so the next play chunk is converted on its
									// own.
									player.converter.carry = null;
									player.generation++;
									if (!player.released && !player.failed) {
										try {
											// AudioTrack.flush has no effect unless the track is
											// paused or stopped, so it is paused first. It is
											// restarted only when not on hold.
											player.track.pause();
											player.track.flush();
											if (!player.paused) {
												player.track.play();
											}
										} catch (IllegalStateException e) {
											// A track in a bad state is only logged, and the clock
											// reset below still runs.
											Log.w("AcmeLive", "flush: " + e.getMessage());
										}
										// The clock is rebased on the head position read now.
										// Written and played frame counts restart at 0, startHead
										// and lastHead take that head, and lastUpdateMs takes the
										// current elapsed time.
										PlaybackClock clock = player.clock;
										int head = player.track.getPlaybackHeadPosition();
										long now = SystemClock.elapsedRealtime();
										clock.framesWritten = 0L;
										clock.framesPlayed = 0L;
										clock.startHead = head;
										clock.stalled = false;
										clock.underrun = false;
										clock.lastHead = head;
										clock.lastUpdateMs = now;
										player.wakeUp.signal();
									}
								} finally {
									lock.unlock();
								}
							}
						}
						methodResult.success(null);
						return;
					}
					// Parses the configuration, checks the microphone permission, replaces any
					// existing session, then asks for audio focus and sets up routing.
					case "start": {
						// A null or non-Map argument leaves map null. Any failed check below
						// leaves config null, and the call ends with audio_error that shows the
						// raw map.
						Map map = arguments instanceof Map ? (Map) arguments : null;
						boolean handsFree = true;
						LiveConfig config = null;
						parse: {
							// A null from optInt aborts parsing. 16000, 24000 and 40 are the
							// defaults passed for the input rate, output rate and frame length.
							Integer inputRate = ArgReader.optInt(map, "inputRate", 16000);
							if (inputRate == null) {
								break parse;
							}
							Integer outputRate = ArgReader.optInt(map, "outputRate", 24000);
							if (outputRate == null) {
								break parse;
							}
							Integer frameMs = ArgReader.optInt(map, "frameMs", 40);
							if (frameMs == null) {
								break parse;
							}
							// preferHandsFree is optional and stays true when absent. A value that
							// is present but not Boolean rejects the whole start.
							Object handsFreeValue = map != null ? map.get("preferHandsFree") : null;
							if (handsFreeValue != null) {
								if (!(handsFreeValue instanceof Boolean)) {
									break parse;
								}
								handsFree = (Boolean) handsFreeValue;
							}
							int input = inputRate;
							int output = outputRate;
							int frame = frameMs;
							IntStepRange rates = LiveConfig.SAMPLE_RATE_RANGE;
							// Both rates must lie inside SAMPLE_RATE_RANGE, bounds inclusive.
							if (input <= rates.last && rates.first <= input && output <= rates.last && rates.first <= output) {
								// Worked example: 16000 Hz × 40 ms = 640000, a multiple of 1000,
								// so one frame is 640 samples. 11025 Hz × 10 ms = 110250 leaves
								// 250 and is rejected. Only the input rate is checked; the output
								// rate needs only to be within SAMPLE_RATE_RANGE.
								IntStepRange frames = LiveConfig.FRAME_MS_RANGE;
								// The input frame must hold a whole number of samples.
								if (frame <= frames.last && frames.first <= frame && input * frame % 1000 == 0) {
									config = new LiveConfig(input, output, frame, handsFree);
								}
							}
						}
						if (config == null) {
							methodResult.error("audio_error", "bad start arguments: " + map, null);
							return;
						}
						// The permission is checked after parsing, so bad arguments report
						// audio_error even when RECORD_AUDIO is missing.
						if (Objects2.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
							// Any earlier session is stopped before the new one is stored in
							// bridge.session.
							bridge.stopSession();
							Context appContext = activity.getApplicationContext();
							// The session sends its events back through a reference to
							// LiveAudioBridge.emit(Map).
							SingleArgFunctionRef emit = new SingleArgFunctionRef(1, bridge, LiveAudioBridge.class, "emit", "emit(Ljava/util/Map;)V", 0, 1);
							LiveAudioSession session = new LiveAudioSession(appContext, config, emit);
							bridge.session = session;
							// The pending start result goes to this callback, so the success path
							// below returns without answering methodResult directly.
							session.startCallback = new SessionStartCallback(bridge, methodResult, session, 0);
							try {
								// When focus is refused, the session fails with "busy" before any
								// audio or routing is prepared.
								if (!session.requestFocus()) {
									session.fail("busy", "audio focus refused (a call, or another app's audio)");
									return;
								}
								session.prepareAudio();
								AudioManager audioManager = session.audioManager;
								boolean preferHandsFree = config.preferHandsFree;
								Handler handler = session.handler;
								AudioRouteMonitor router;
								// API 31 and above use CommunicationDeviceSelector and older
								// versions use AudioRouteController. Both get the same context,
								// manager, hands-free flag and handler.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
									router = new CommunicationDeviceSelector(appContext, audioManager, preferHandsFree, handler);
								} else {
									router = new AudioRouteController(appContext, audioManager, preferHandsFree, handler);
								}
								session.router = router;
								// The ready callback and the 2500 ms timeout are installed before
								// onInit(), so readiness reported from inside onInit() is not
								// missed.
								router.routeReadyCallback = new NullaryFunctionRef(0, session, LiveAudioSession.class, "routeReady", "routeReady()V", 0, 2);
								router.handler.postDelayed(router.settleTimeout, 2500L);
								router.onInit();
								return;
							} catch (AudioSetupException e) {
								String message = e.getMessage();
								String code = e.code;
								session.fail(code, message == null ? code : message);
								return;
							} catch (RuntimeException e) {
								session.fail("audio_error", e.getClass().getSimpleName() + ": " + e.getMessage());
								return;
							}
						}
						// Reached only when RECORD_AUDIO is not granted. No session is created or
						// stopped.
						methodResult.error("mic_permission", "RECORD_AUDIO isn't granted", null);
						return;
					}
					case "setMicEnabled": {
						LiveAudioSession session = bridge.session;
						if (session != null) {
							// Only Boolean.TRUE enables the microphone. false, null or any other
							// value disables it. The call succeeds even with no session.
							session.micEnabled = Objects2.areEqual(arguments, Boolean.TRUE);
						}
						methodResult.success(null);
						return;
					}
					case "requestPermission": {
						ArrayList pendingResults = bridge.pendingPermissionResults;
						// When the permission is already granted, the answer is true at once and
						// nothing is queued.
						if (Objects2.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
							methodResult.success(Boolean.TRUE);
							return;
						}
						// The result waits in pendingPermissionResults. It is not answered in this
						// method.
						pendingResults.add(methodResult);
						// Only the first waiting caller triggers the system dialog.
						if (pendingResults.size() == 1) {
							Objects2.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, MainActivity.REQ_PENDING_PERMISSIONS);
							return;
						}
						// Later callers only join the list while the first request is outstanding.
						return;
					}
					// Only Boolean.TRUE holds. Nothing changes when the session's hold state
					// already matches, and the call succeeds even with no session.
					case "setHold": {
						LiveAudioSession session = bridge.session;
						if (session != null) {
							boolean hold = Objects2.areEqual(arguments, Boolean.TRUE);
							if (session.onHold != hold) {
								session.onHold = hold;
								PcmPlayer player = session.player;
								if (player != null) {
									ReentrantLock lock = player.lock;
									lock.lock();
									try {
										// A released player is left alone. A failed player records
										// the paused flag, but its track is not touched.
										if (player.paused != hold && !player.released) {
											player.paused = hold;
											if (!player.failed) {
												AudioTrack track = player.track;
												try {
													if (hold) {
														track.pause();
													} else {
														track.play();
													}
												} catch (IllegalStateException e) {
													Log.w("AcmeLive", "hold " + hold + ": " + e.getMessage());
												}
											}
											if (!hold) {
												// Only resuming refreshes lastUpdateMs, to the
												// current elapsed time. Pausing leaves the clock's
												// last update as it was.
												player.clock.lastUpdateMs = SystemClock.elapsedRealtime();
											}
											player.wakeUp.signal();
										}
									} finally {
										lock.unlock();
									}
								}
								// A mark deferred during the hold is consumed on resume. It is
								// cleared whether or not it fires. MARK_EVENT is emitted only if
								// the session is RUNNING and the current player has passed the
								// mark.
								if (!hold) {
									Integer mark = session.pendingMark;
									if (mark != null) {
										int markValue = mark;
										session.pendingMark = null;
										if (session.state == SessionState.RUNNING) {
											PcmPlayer current = session.player;
											if (current != null && current.passedMark(markValue)) {
												session.emitter.invoke(LiveAudioSession.MARK_EVENT);
											}
										}
									}
								}
							}
						}
						methodResult.success(null);
						return;
					}
					default:
						break;
				}
			}
			// Reached for a null method name and for any name not listed above.
			methodResult.notImplemented();
		} catch (Throwable thrown) {
			// The original throwable, checked or not, propagates unwrapped. The throw keyword here
			// only ends the method for flow analysis.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public boolean isMatch(View view) {
		Class[] classes = (Class[]) this.target;
		for (Class cls : classes) {
			if (cls.isInstance(view)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void accept(Object value) {
		switch (this.kind) {
			// Every cue entry is recorded. It is also output when the extractor's seek time is still
			// unset, or when the cue starts at or after it.
			case 16: {
				SubtitleExtractor extractor = (SubtitleExtractor) this.target;
				TimedCues cues = (TimedCues) value;
				// The encoded sample combines the cue list with the cue duration and is keyed by
				// the cue start time.
				SubtitleSample entry = new SubtitleSample(cues.startTimeUs, CueSampleEncoder.encode(cues.cues, cues.durationUs));
				extractor.samples.add(entry);
				long seekTimeUs = extractor.seekTimeUs;
				if (seekTimeUs == SegmentIndex.UNSET || cues.startTimeUs >= seekTimeUs) {
					extractor.writeSample(entry);
				}
				return;
			}
			// Every kind other than 16 passes the cues unchanged to a CueListener target.
			default:
				((CueListener) this.target).onCues((TimedCues) value);
				return;
		}
	}

	@Override
	public int getScore(Object codec) {
		MediaPeriodContext format = (MediaPeriodContext) this.target;
		CodecInfo codecInfo = (CodecInfo) codec;
		String mimeType = codecInfo.mimeType;
		return !mimeType.equals(format.sampleMimeType) ? !mimeType.equals(CodecMimeTypes.alternativeMimeType(format)) ? 0 : codecInfo.isFormatSupported(format, false) ? 1 : 0 : codecInfo.isFormatSupported(format, false) ? 1 : 0;
	}

	@Override
	public SessionManager getSessionManager(MediaEntry mediaEntry) {
		return (SessionManager) this.target;
	}

	@Override
	public Object call(IInterface host) {
		((INavigationHost) host).updateTrip((SerializedTrip) this.target);
		return null;
	}

	/**
	 * Turns an input-method content commit into a receive-content payload for the target edit
	 * text. Returns true only when performReceiveContent leaves no remainder, that is, returns
	 * null.
	 */
	public boolean onCommitContent(MixedPlatformHandler inputContent, int flags, Bundle bundle) {
		ContentEditText editText = (ContentEditText) this.target;
		int sdk = Build.VERSION.SDK_INT;
		// On API 25 and above with the read-grant flag set, URI permission is requested first. If
		// that fails, the failure is logged and false is returned without delivering. The
		// unwrapped info goes into a copy of the bundle, so the caller's bundle is not modified.
		if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
			try {
				((ContentInfoImpl) inputContent.target).requestPermission();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
				return false;
			}
			Parcelable parcelable = (Parcelable) ((ContentInfoImpl) inputContent.target).unwrap();
			if (bundle == null) {
				bundle = new Bundle();
			} else {
				bundle = new Bundle(bundle);
			}
			bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
		}
		ContentInfoImpl contentInfo = (ContentInfoImpl) inputContent.target;
		// The clip holds a single item with the content URI, described by the content's
		// description.
		ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
		ContentBuilder builder;
		// API 31 and above build through the platform-backed builder. Older versions fill the
		// legacy builder's fields directly. Both mark the source as the input method.
		if (sdk >= Build.VERSION_CODES.S) {
			builder = new MixedPlatformHandler(clipData, ContentInfo.SOURCE_INPUT_METHOD);
		} else {
			LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
			builder = legacyBuilder;
			legacyBuilder.clip = clipData;
			legacyBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
		}
		builder.setLinkUri(contentInfo.getLinkUri());
		builder.setExtras(bundle);
		return ViewCompatHelper.performReceiveContent(editText, builder.build()) == null;
	}

	@Override
	public void onMessage(Object message, Channel channel) {
		// Kind 21 passes the message and channel to _IndoorMessenger's companion handler. Any
		// other kind passes them to _ViewportMessenger's.
		switch (this.kind) {
			case 21:
				_IndoorMessenger.Companion.b((_IndoorMessenger) this.target, message, channel);
				return;
			default:
				_ViewportMessenger.Companion.a((_ViewportMessenger) this.target, message, channel);
				return;
		}
	}

	@Override
	public void reply(Object reply) {
		DispatchingCallback callback = (DispatchingCallback) this.target;
		boolean handled = false;
		if (reply != null) {
			try {
				handled = ((JSONObject) reply).getBoolean("handled");
			} catch (JSONException e) {
				Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
			}
		}
		((KeyEventResponder) callback.target).onHandled(handled);
	}

	@Override
	public Object invoke(Object value) {
		// Kind 13 derives a PromoteId for the given source-layer string. Any other kind verifies
		// the given signature with the target java.security.Signature.
		switch (this.kind) {
			case 13:
				return PromoteId.forSourceLayer((PromoteId) this.target, (String) value);
			default:
				return PublicKeyImpl.verify((Signature) this.target, (com.mapbox.common.crypto.Signature) value);
		}
	}

	@Override
	public void onMethodCall(MethodCall methodCall, MethodResult methodResult) {
		// Kind 3 is the audio channel. Every other kind is the trip channel, with a DartBridge
		// target.
		switch (this.kind) {
			case 3:
				handleAudioCall(methodCall, methodResult);
				return;
			default: {
				DartBridge dartBridge = (DartBridge) this.target;
				Map empty = NoEntriesMap.INSTANCE;
				Context context = dartBridge.context;
				Object arguments = methodCall.arguments;
				String method = methodCall.method;
				Map data = arguments instanceof Map ? (Map) arguments : null;
				// Debug logging only summarises each call. For route, coords holds two doubles per
				// point, so 10 doubles log as "(5 points)". In update, the distance is truncated
				// to whole metres with intValue.
				if (dartBridge.logCalls) {
					String message;
					switch (method) {
						case "places": {
							Object items = data != null ? data.get("items") : null;
							List list = items instanceof List ? (List) items : null;
							message = "places " + (list != null ? Integer.valueOf(list.size()) : null);
							break;
						}
						case "update": {
							Object phase = data != null ? data.get("phase") : null;
							Object routeId = data != null ? data.get("routeId") : null;
							Object maneuverValue = data != null ? data.get("maneuver") : null;
							Map maneuver = maneuverValue instanceof Map ? (Map) maneuverValue : null;
							Object type = maneuver != null ? maneuver.get("type") : null;
							Object distanceValue = data != null ? data.get("distanceToManeuverM") : null;
							Number number = distanceValue instanceof Number ? (Number) distanceValue : null;
							Integer distance = number != null ? Integer.valueOf(number.intValue()) : null;
							message = "update " + phase + " route " + routeId + " " + type + " " + distance + " m";
							break;
						}
						case "hello": {
							Object lang = data != null ? data.get("lang") : null;
							Object mapTheme = data != null ? data.get("mapTheme") : null;
							Object muted = data != null ? data.get("muted") : null;
							message = "hello " + lang + " " + mapTheme + " muted " + muted;
							break;
						}
						case "route": {
							Object routeId = data != null ? data.get("routeId") : null;
							Object coordsValue = data != null ? data.get("coords") : null;
							double[] coords = coordsValue instanceof double[] ? (double[]) coordsValue : null;
							Integer points = coords != null ? Integer.valueOf(coords.length / 2) : null;
							message = "route " + routeId + " (" + points + " points)";
							break;
						}
						default:
							message = method;
							break;
					}
					Log.d("AcmeTrip", message);
				}
				if (method != null) {
					switch (method) {
						// lang, stop and channel are required. channelInfo, arrived, mute and
						// unmute default to "". Missing or invalid data leaves the labels
						// unchanged, and the call still succeeds.
						case "labels":
							if (data != null) {
								String lang = MiscUtils.readString("lang", data);
								TripLabels labels;
								String stop;
								String channel;
								if (lang != null && (stop = MiscUtils.readString("stop", data)) != null && (channel = MiscUtils.readString("channel", data)) != null) {
									String channelInfo = MiscUtils.readString("channelInfo", data);
									String arrived = MiscUtils.readString("arrived", data);
									String mute = MiscUtils.readString("mute", data);
									String unmute = MiscUtils.readString("unmute", data);
									labels = new TripLabels(lang, stop, channel, channelInfo == null ? "" : channelInfo, arrived == null ? "" : arrived, mute == null ? "" : mute, unmute == null ? "" : unmute);
								} else {
									labels = null;
								}
								if (labels != null) {
									SharedState.labels = labels;
									for (SharedStateListener listener : SharedState.listeners) {
										listener.onLabelsChanged(labels);
									}
								}
							}
							methodResult.success(null);
							return;
						// The list is replaced as a whole, and becomes empty when items is missing
						// or not a list. Non-map entries, entries whose id is not a string, and
						// entries with a missing or blank label are skipped.
						case "places": {
							Object items = data != null ? data.get("items") : null;
							Iterable list = items instanceof List ? (List) items : null;
							Iterable source = list == null ? NoEntriesList.INSTANCE : list;
							ArrayList places = new ArrayList<>();
							for (Object item : source) {
								Map entry = item instanceof Map ? (Map) item : null;
								Place place = null;
								if (entry != null) {
									Object idValue = entry.get("id");
									String id = idValue instanceof String ? (String) idValue : null;
									if (id != null) {
										Object labelValue = entry.get("label");
										String label = labelValue instanceof String ? (String) labelValue : null;
										if (label != null && !StringChecks.isBlank(label)) {
											Object kindValue = entry.get("kind");
											Object found;
											// A linear search for the PlaceKind whose key equals
											// the kind value. A missing or unknown kind falls back
											// to FAVORITE.
											Iterator it = PlaceKind.entries.iterator();
											while (true) {
												if (!it.hasNext()) {
													found = null;
													break;
												}
												found = it.next();
												if (((PlaceKind) found).key.equals(kindValue)) {
													break;
												}
											}
											PlaceKind placeKind = (PlaceKind) found;
											if (placeKind == null) {
												placeKind = PlaceKind.FAVORITE;
											}
											place = new Place(id, placeKind, label);
										}
									}
								}
								if (place != null) {
									places.add(place);
								}
							}
							SharedState.places = places;
							SharedState.notifyChanged(SharedStatePart.PLACES);
							methodResult.success(null);
							return;
						}
						case "update":
							// Needs a phase matching a NavState key, a numeric routeId, a parsable
							// maneuver, and lat and lon. If any is missing, the reply is
							// bad_snapshot. Other numbers default to 0, strings to "", and flags
							// are true only for Boolean.TRUE.
							if (data != null) {
								Object phaseValue = data.get("phase");
								Object found;
								Iterator it = NavState.entries.iterator();
								while (true) {
									if (!it.hasNext()) {
										found = null;
										break;
									}
									found = it.next();
									if (((NavState) found).key.equals(phaseValue)) {
										break;
									}
								}
								NavState navState = (NavState) found;
								TripUpdate tripUpdate = null;
								if (navState != null) {
									Object routeIdValue = data.get("routeId");
									Number routeIdNumber = routeIdValue instanceof Number ? (Number) routeIdValue : null;
									if (routeIdNumber != null) {
										int routeId = routeIdNumber.intValue();
										ManeuverStep maneuver = ManeuverParser.parse(data.get("maneuver"));
										if (maneuver != null) {
											Double distanceValue = SnapshotArgs.optDouble("distanceToManeuverM", data);
											double distanceToManeuver = distanceValue != null ? distanceValue.doubleValue() : 0.0;
											Object streetValue = data.get("street");
											String street = streetValue instanceof String ? (String) streetValue : null;
											if (street == null) {
												street = "";
											}
											ManeuverStep then = ManeuverParser.parse(data.get("then"));
											Object etaValue = data.get("etaEpochMs");
											Number etaNumber = etaValue instanceof Number ? (Number) etaValue : null;
											long etaEpochMs = etaNumber != null ? etaNumber.longValue() : 0L;
											Double remainingMValue = SnapshotArgs.optDouble("remainingM", data);
											double remainingM = remainingMValue != null ? remainingMValue.doubleValue() : 0.0;
											Double remainingSValue = SnapshotArgs.optDouble("remainingS", data);
											double remainingS = remainingSValue != null ? remainingSValue.doubleValue() : 0.0;
											Double speedKmh = SnapshotArgs.optDouble("speedKmh", data);
											Double limitKmh = SnapshotArgs.optDouble("limitKmh", data);
											boolean muted = Objects2.areEqual(data.get("muted"), Boolean.TRUE);
											boolean offRoute = Objects2.areEqual(data.get("offRoute"), Boolean.TRUE);
											boolean offline = Objects2.areEqual(data.get("offline"), Boolean.TRUE);
											Double lat = SnapshotArgs.optDouble("lat", data);
											if (lat != null) {
												double latitude = lat;
												Double lon = SnapshotArgs.optDouble("lon", data);
												if (lon != null) {
													double longitude = lon;
													Double bearingValue = SnapshotArgs.optDouble("bearing", data);
													double bearing = bearingValue != null ? bearingValue.doubleValue() : 0.0;
													boolean nightMode = Objects2.areEqual(data.get("nightMode"), Boolean.TRUE);
													Object titleValue = data.get("title");
													String title = titleValue instanceof String ? (String) titleValue : null;
													if (title == null) {
														title = "";
													}
													Object textValue = data.get("text");
													String text = textValue instanceof String ? (String) textValue : null;
													if (text == null) {
														text = "";
													}
													Double lineProgress = SnapshotArgs.optDouble("lineProgress", data);
													Object roadValue = data.get("currentRoad");
													String road = roadValue instanceof String ? (String) roadValue : null;
													// A missing or blank road, or destination label, is
													// stored as null rather than as a string.
													String currentRoad = road != null && !StringChecks.isBlank(road) ? road : null;
													Object destinationValue = data.get("destinationLabel");
													String destination = destinationValue instanceof String ? (String) destinationValue : null;
													String destinationLabel = destination != null && !StringChecks.isBlank(destination) ? destination : null;
													boolean still = Objects2.areEqual(data.get("still"), Boolean.TRUE);
													Double zoom = SnapshotArgs.optDouble("zoom", data);
													Object fixValue = data.get("fixEpochMs");
													Number fixNumber = fixValue instanceof Number ? (Number) fixValue : null;
													long fixEpochMs = fixNumber != null ? fixNumber.longValue() : 0L;
													tripUpdate = new TripUpdate(navState, routeId, maneuver, distanceToManeuver, street, then, etaEpochMs, remainingM, remainingS, speedKmh, limitKmh, muted, offRoute, offline, latitude, longitude, bearing, nightMode, title, text, lineProgress, currentRoad, destinationLabel, still, zoom, fixEpochMs);
												}
											}
										}
									}
								}
								if (tripUpdate != null) {
									NavState phase = tripUpdate.phase;
									// An IDLE phase ends the trip instead of storing it. Any other
									// phase stores the snapshot, clears preparing and
									// lastPositionFix, stamps lastUpdateMs from the shared clock,
									// and notifies listeners.
									if (phase == NavState.IDLE) {
										SharedState.endTrip();
									} else {
										SharedState.preparing = false;
										SharedState.currentTrip = tripUpdate;
										SharedState.lastPositionFix = null;
										SharedState.lastUpdateMs = ((Number) SharedState.clock.invoke()).longValue();
										AppSettings settings = SharedState.settings;
										if (settings != null) {
											boolean wasMuted = settings.muted;
											boolean muted = tripUpdate.muted;
											// Keep the stored settings in step with the latest mute state.
											if (wasMuted != muted) {
												SharedState.settings = new AppSettings(settings.language, settings.mapTheme, muted);
											}
										}
										for (SharedStateListener listener : SharedState.listeners) {
											listener.onTripUpdated(tripUpdate);
										}
									}
									String status;
									// Only NAVIGATING starts the trip service, and the reply is
									// the status key it returns. Every other phase, IDLE included,
									// answers "idle".
									if (phase == NavState.NAVIGATING) {
										status = MiscUtils.startTripService(context).key;
									} else {
										status = "idle";
									}
									methodResult.success(status);
									return;
								}
							}
							methodResult.error("bad_snapshot", "update needs a trip snapshot", null);
							return;
						case "prepare": {
							// preparing is set before the service starts, and the reply is the key
							// of the start status.
							SharedState.preparing = true;
							methodResult.success(MiscUtils.startTripService(context).key);
							return;
						}
						case "end":
							SharedState.endTrip();
							methodResult.success(null);
							return;
						case "hello": {
							// Language defaults to "uk". mapTheme is kept only when it is auto,
							// day or night, and falls back to auto otherwise. muted is true only
							// for Boolean.TRUE.
							Map helloData = data == null ? empty : data;
							Object langValue = helloData.get("lang");
							String language = langValue instanceof String ? (String) langValue : null;
							if (language == null) {
								language = "uk";
							}
							Object themeValue = helloData.get("mapTheme");
							String theme = themeValue instanceof String ? (String) themeValue : null;
							String mapTheme = "auto";
							if (theme != null) {
								if (!ListFactory.listOf(new String[]{"auto", "day", "night"}).contains(theme)) {
									theme = null;
								}
								if (theme != null) {
									mapTheme = theme;
								}
							}
							AppSettings settings = new AppSettings(language, mapTheme, Objects2.areEqual(helloData.get("muted"), Boolean.TRUE));
							// The style is read from data directly, so a hello without arguments
							// carries no style.
							Object styleValue = data != null ? data.get("mapStyle") : null;
							Map style = styleValue instanceof Map ? (Map) styleValue : null;
							MapStyle mapStyle = null;
							// A style needs day and night colour maps, numeric routeFill and
							// routeCasing, and list-valued line and casing widths. detail is
							// optional and defaults to the empty map. An incomplete style keeps
							// the previous mapStyle, while settings are still replaced.
							if (style != null) {
								LinkedHashMap dayColors = StyleArgs.nestedMap("day", style);
								if (dayColors != null) {
									LinkedHashMap nightColors = StyleArgs.nestedMap("night", style);
									if (nightColors != null) {
										LinkedHashMap detailColors = StyleArgs.nestedMap("detail", style);
										Map detail = detailColors == null ? empty : detailColors;
										Object fillValue = style.get("routeFill");
										Number fillNumber = fillValue instanceof Number ? (Number) fillValue : null;
										if (fillNumber != null) {
											int routeFill = fillNumber.intValue();
											Object casingValue = style.get("routeCasing");
											Number casingNumber = casingValue instanceof Number ? (Number) casingValue : null;
											if (casingNumber != null) {
												int routeCasing = casingNumber.intValue();
												Object lineWidthValue = style.get("routeLineWidth");
												List routeLineWidth = lineWidthValue instanceof List ? (List) lineWidthValue : null;
												if (routeLineWidth != null) {
													Object casingWidthValue = style.get("routeCasingWidth");
													List routeCasingWidth = casingWidthValue instanceof List ? (List) casingWidthValue : null;
													if (routeCasingWidth != null) {
														mapStyle = new MapStyle(dayColors, nightColors, detail, routeFill, routeCasing, routeLineWidth, routeCasingWidth);
													}
												}
											}
										}
									}
								}
							}
							SharedState.settings = settings;
							if (mapStyle != null) {
								SharedState.mapStyle = mapStyle;
							}
							SharedState.notifyChanged(SharedStatePart.APP);
							// Replies with a two-entry map: "v" set to 1 and the current
							// carConnected value.
							KeyValue[] pairs = new KeyValue[2];
							pairs[0] = new KeyValue("v", Integer.valueOf(1));
							pairs[1] = new KeyValue("carConnected", SharedState.carConnected);
							methodResult.success(MapBuilders.mapOf(pairs));
							return;
						}
						case "route":
							// A route needs a numeric routeId and a double[] coords. Without them,
							// state and listeners are untouched, but the call still succeeds.
							if (data != null) {
								LongList route = null;
								Object routeIdValue = data.get("routeId");
								Number routeIdNumber = routeIdValue instanceof Number ? (Number) routeIdValue : null;
								if (routeIdNumber != null) {
									int routeId = routeIdNumber.intValue();
									Object coordsValue = data.get("coords");
									double[] coords = coordsValue instanceof double[] ? (double[]) coordsValue : null;
									if (coords != null) {
										Object distanceValue = data.get("distanceM");
										Number distanceNumber = distanceValue instanceof Number ? (Number) distanceValue : null;
										if (distanceNumber != null) {
											distanceNumber.doubleValue();
										}
										Object durationValue = data.get("durationS");
										Number durationNumber = durationValue instanceof Number ? (Number) durationValue : null;
										if (durationNumber != null) {
											durationNumber.doubleValue();
										}
										route = new LongList(routeId, 8, coords);
									}
								}
								if (route != null) {
									SharedState.route = route;
									for (SharedStateListener listener : SharedState.listeners) {
										listener.onRouteChanged(route);
									}
								}
							}
							methodResult.success(null);
							return;
						case "requestNotifications":
							// The result is handed to the bridge's notification-request function,
							// which is left to answer it.
							dartBridge.requestNotifications.invoke(methodResult);
							return;
						case "position":
							// A fix needs both lat and lon. It replaces lastPositionFix, stamps
							// lastUpdateMs and notifies listeners, and leaves the current trip
							// untouched.
							if (data != null) {
								PositionFix fix = null;
								Double lat = SnapshotArgs.optDouble("lat", data);
								if (lat != null) {
									double latitude = lat;
									Double lon = SnapshotArgs.optDouble("lon", data);
									if (lon != null) {
										double longitude = lon;
										Double bearing = SnapshotArgs.optDouble("bearing", data);
										Double speedKmh = SnapshotArgs.optDouble("speedKmh", data);
										boolean still = Objects2.areEqual(data.get("still"), Boolean.TRUE);
										Double zoom = SnapshotArgs.optDouble("zoom", data);
										Object fixValue = data.get("fixEpochMs");
										Number fixNumber = fixValue instanceof Number ? (Number) fixValue : null;
										long fixEpochMs = fixNumber != null ? fixNumber.longValue() : 0L;
										fix = new PositionFix(latitude, longitude, bearing, speedKmh, still, zoom, fixEpochMs);
									}
								}
								if (fix != null) {
									SharedState.lastPositionFix = fix;
									SharedState.lastUpdateMs = ((Number) SharedState.clock.invoke()).longValue();
									for (SharedStateListener listener : SharedState.listeners) {
										listener.onPositionFix(fix);
									}
								}
							}
							methodResult.success(null);
							return;
						default:
							break;
					}
				}
				methodResult.notImplemented();
				return;
			}
		}
	}

	@Override
	public void run(CameraChangedCoalesced event) {
		// Kind 4 relays the whole event to the camera-change sink. Any other kind passes only the
		// event's camera state to a CameraStateListener.
		switch (this.kind) {
			case 4:
				MapController.relayCameraChanged((CameraChangeSink) this.target, event);
				return;
			default: {
				((CameraStateListener) this.target).onCameraState(event.getCameraState());
				return;
			}
		}
	}

	@Override
	public void sendMapLoadingError(MapLoadingError error) {
		// Kind 5 relays the error to a native observer. Any other kind relays it to the map
		// target.
		switch (this.kind) {
			case 5:
				MapboxMap.relayLoadingErrorToObserver((NativeObserver) this.target, error);
				return;
			default:
				MapboxMap.relayLoadingError((MapboxMap) this.target, error);
				return;
		}
	}

	@Override
	public void run() {
		// Forwards the playback-finished signal to the ReplayCompletion target, whatever the kind.
		MapboxMapRecorder.relayPlaybackFinished((ReplayCompletion) this.target);
	}

	@Override
	public void run(PerformanceStatistics statistics) {
		// Forwards each statistics report to the controller target, whatever the kind.
		PerformanceStatisticsController.relayStatistics((PerformanceStatisticsController) this.target, statistics);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
