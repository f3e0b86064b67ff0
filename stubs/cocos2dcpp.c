/* Stand-in for the game's native code (libcocos2dcpp.so): each callback from the bridges logs the
 * string it gets through android.util.Log, tagged with its method's name. */
#include <jni.h>

static void logd(JNIEnv *env, const char *tag, jstring result) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, tag), result);
}

#define CALLBACK(bridge, name) JNIEXPORT void JNICALL \
    Java_org_cocos2dx_cpp_##bridge##_##name(JNIEnv *env, jclass bridgeClass, jstring result) { logd(env, #name, result); }

CALLBACK(InApps, nativeResultDetails)
CALLBACK(InApps, nativeResultPurchase)
CALLBACK(Vungle, nativeVungleStart)
CALLBACK(Vungle, nativeVungleFinished)
CALLBACK(Vungle, nativeVungleCachedAdAvailable)
CALLBACK(Vungle, nativeVungleAdUnavailable)
