/*
 * Stand-in for the mainframe host libraries "isfjcall" and "isfbuffer" that the 001_sdsf Java
 * code loads (core/impl/ISFController, util/xmem/ISFDirectBufferUtils). The real libraries talk
 * to the system-display service of the host; this one only owns the JNI entry points and hands
 * every request to the Java class isfhost.Host (stubs/isfhost), which plays a small system whose
 * state lives in a data directory. The same source is built as libisfjcall.so and
 * libisfbuffer.so. The contract it meets is ../../../../shared/native-contract.md.
 */
#include <jni.h>
#include <stdint.h>

static jclass host(JNIEnv *env) {
    return (*env)->FindClass(env, "isfhost/Host");
}

/* Calls a static isfhost.Host method returning an object; crd is the caller's own array. */
static jobject fwd(JNIEnv *env, const char *name, const char *sig, jbyteArray crd) {
    jclass c = host(env);
    if (c == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, c, name, sig);
    if (m == NULL) return NULL;
    return (*env)->CallStaticObjectMethod(env, c, m, crd);
}

#define BUFGET(jname, what) \
JNIEXPORT jobject JNICALL Java_com_ibm_zos_sdsf_core_impl_ISFController_##jname( \
        JNIEnv *env, jobject self, jbyteArray crd, jbyteArray trc) { \
    return fwd(env, what, "([B)Ljava/nio/ByteBuffer;", crd); \
}
#define LISTGET(jname, what) \
JNIEXPORT jobjectArray JNICALL Java_com_ibm_zos_sdsf_core_impl_ISFController_##jname( \
        JNIEnv *env, jobject self, jbyteArray crd, jbyteArray trc) { \
    return (jobjectArray) fwd(env, what, "([B)[Ljava/nio/ByteBuffer;", crd); \
}

JNIEXPORT jint JNICALL Java_com_ibm_zos_sdsf_core_impl_ISFController_isfCallN(
        JNIEnv *env, jobject self, jbyteArray function, jbyteArray settings, jbyteArray options,
        jboolean jes2, jbyteArray crd, jbyteArray trc, jbyteArray memToken) {
    jclass c = host(env);
    if (c == NULL) return 16;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "call", "([B[B[BZ[B[B)I");
    if (m == NULL) return 16;
    return (*env)->CallStaticIntMethod(env, c, m, function, settings, options, jes2, crd, memToken);
}

JNIEXPORT jint JNICALL Java_com_ibm_zos_sdsf_core_impl_ISFController_isfTermN(
        JNIEnv *env, jobject self, jbyteArray memToken, jbyteArray trc) {
    jclass c = host(env);
    if (c == NULL) return 16;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "term", "([B)I");
    if (m == NULL) return 16;
    return (*env)->CallStaticIntMethod(env, c, m, memToken);
}

LISTGET(getSDSFMessagesN, "messages")
LISTGET(getSystemResponsesN, "responses")
LISTGET(getWTORResponsesN, "wtors")
BUFGET(getDataDescriptorN, "dataDescriptor")
BUFGET(getRowDataN, "rowData")
BUFGET(getAllocDescriptorN, "allocDescriptor")
BUFGET(getBrowseDescriptorN, "browseDescriptor")
BUFGET(getAllocDDNamesN, "allocDDNames")
BUFGET(getAllocDSNamesN, "allocDSNames")
BUFGET(getAllocLRecLN, "allocLrecls")
BUFGET(getAllocRecFmN, "allocRecfms")

JNIEXPORT jbyteArray JNICALL Java_com_ibm_zos_sdsf_core_impl_ISFController_getNativeLevelN(
        JNIEnv *env, jobject self, jbyteArray trc) {
    jclass c = host(env);
    if (c == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "nativeLevel", "()[B");
    if (m == NULL) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, c, m);
}

/* isfbuffer: a direct buffer over raw process memory. */
JNIEXPORT jobject JNICALL Java_com_ibm_zos_sdsf_util_xmem_ISFDirectBufferUtils_ntv_1mapDirectByteBuffer(
        JNIEnv *env, jclass cls, jlong base, jint cap) {
    return (*env)->NewDirectByteBuffer(env, (void *) (intptr_t) base, (jlong) cap);
}

/* The process address of a direct buffer built by isfhost.Host, so it can write real addresses. */
JNIEXPORT jlong JNICALL Java_isfhost_Host_address(JNIEnv *env, jclass cls, jobject buf) {
    return (jlong) (intptr_t) (*env)->GetDirectBufferAddress(env, buf);
}
