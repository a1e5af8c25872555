/*
 * Stand-in for the native game libMyGame (the Cocos2d-x game's C++ side, not in this repository).
 * It records each value FreeCell hands it as the Java system property "MyGame.<function>",
 * a byte array as its numbers joined by commas, where a run or a test can read it back.
 */
#include <jni.h>
#include <stdio.h>

static void record(JNIEnv *env, const char *name, const char *value) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID set = (*env)->GetStaticMethodID(env, system, "setProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    (*env)->CallStaticObjectMethod(env, system, set,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, value));
}

static void recordInt(JNIEnv *env, const char *name, jint value) {
    char text[16];
    snprintf(text, sizeof text, "%d", (int) value);
    record(env, name, text);
}

JNIEXPORT void JNICALL Java_com_evvolia_FreeCell_FreeCell_doneCountryCode(JNIEnv *env, jclass cls, jint code) {
    recordInt(env, "MyGame.doneCountryCode", code);
}

JNIEXPORT void JNICALL Java_com_evvolia_FreeCell_FreeCell_doneLangageCode(JNIEnv *env, jclass cls, jint code) {
    recordInt(env, "MyGame.doneLangageCode", code);
}

JNIEXPORT void JNICALL Java_com_evvolia_FreeCell_FreeCell_doneNowVer(JNIEnv *env, jclass cls, jint version) {
    recordInt(env, "MyGame.doneNowVer", version);
}

JNIEXPORT void JNICALL Java_com_evvolia_FreeCell_FreeCell_doneGooPlayMessage(JNIEnv *env, jclass cls, jbyteArray message) {
    jsize length = (*env)->GetArrayLength(env, message);
    jbyte *bytes = (*env)->GetByteArrayElements(env, message, NULL);
    char text[64 * 5 + 1] = "";
    int used = 0;
    for (jsize i = 0; i < length && i < 64; i++)
        used += snprintf(text + used, sizeof text - used, i ? ",%d" : "%d", bytes[i]);
    (*env)->ReleaseByteArrayElements(env, message, bytes, JNI_ABORT);
    record(env, "MyGame.doneGooPlayMessage", text);
}
