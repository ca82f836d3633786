/*
 * Stands in for the native library "opusenc" that io.beekeeper.opus.recorder.NativeOpusRecorder loads: the JNI part
 * of the app's Opus recorder. It hands the work to Xiph's libopusenc (Debian's libopusenc-dev): an Ogg Opus file
 * encoder whose handle is kept in the object's "address" field.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <opusenc.h>

typedef struct {
    OggOpusEnc *enc;
    int channels;
} Recorder;

static jfieldID address(JNIEnv *env, jobject self) {
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "address", "J");
}

JNIEXPORT jint JNICALL Java_io_beekeeper_opus_recorder_NativeOpusRecorder_init(JNIEnv *env, jobject self,
        jstring outFile, jint sampleRate, jint channels, jint opusApplication, jint bitRate) {
    int error = OPE_OK;
    const char *path = (*env)->GetStringUTFChars(env, outFile, NULL);
    OggOpusComments *comments = ope_comments_create();
    if (comments == NULL) {
        (*env)->ReleaseStringUTFChars(env, outFile, path);
        return OPE_ALLOC_FAIL;
    }
    OggOpusEnc *enc = ope_encoder_create_file(path, comments, sampleRate, channels, 0, &error);
    ope_comments_destroy(comments);
    (*env)->ReleaseStringUTFChars(env, outFile, path);
    if (enc == NULL) return error < 0 ? error : OPE_INTERNAL_ERROR;
    if ((error = ope_encoder_ctl(enc, OPUS_SET_APPLICATION(opusApplication))) != OPE_OK
            || (error = ope_encoder_ctl(enc, OPUS_SET_BITRATE(bitRate))) != OPE_OK) {
        ope_encoder_destroy(enc);
        return error;
    }
    Recorder *recorder = malloc(sizeof(Recorder));
    if (recorder == NULL) {
        ope_encoder_destroy(enc);
        return OPE_ALLOC_FAIL;
    }
    recorder->enc = enc;
    recorder->channels = channels;
    (*env)->SetLongField(env, self, address(env, self), (jlong) (intptr_t) recorder);
    return OPE_OK;
}

JNIEXPORT jint JNICALL Java_io_beekeeper_opus_recorder_NativeOpusRecorder_writeDataToRecorder(JNIEnv *env, jobject self,
        jshortArray pcmData, jint dataSize) {
    Recorder *recorder = (Recorder *) (intptr_t) (*env)->GetLongField(env, self, address(env, self));
    if (recorder == NULL) return OPE_BAD_ARG;
    jshort *pcm = (*env)->GetShortArrayElements(env, pcmData, NULL);
    int result = ope_encoder_write(recorder->enc, pcm, dataSize / recorder->channels);
    (*env)->ReleaseShortArrayElements(env, pcmData, pcm, JNI_ABORT);
    return result;
}

JNIEXPORT jint JNICALL Java_io_beekeeper_opus_recorder_NativeOpusRecorder_native_1release(JNIEnv *env, jobject self) {
    jfieldID field = address(env, self);
    Recorder *recorder = (Recorder *) (intptr_t) (*env)->GetLongField(env, self, field);
    if (recorder == NULL) return OPE_OK;
    int result = ope_encoder_drain(recorder->enc);
    ope_encoder_destroy(recorder->enc);
    free(recorder);
    (*env)->SetLongField(env, self, field, 0);
    return result;
}
