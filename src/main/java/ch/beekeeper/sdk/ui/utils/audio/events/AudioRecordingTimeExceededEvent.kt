/*
 * Stateless marker class with no data, so the type alone identifies the event.
 */
package ch.beekeeper.sdk.ui.utils.audio.events

class AudioRecordingTimeExceededEvent
