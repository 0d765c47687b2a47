/*
 * Stand-in for libcocos2dcpp, the native game: Game's three native methods, which the game would
 * receive, do nothing here.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_brametia_tech_Game_SendInfo(JNIEnv *env, jclass cls, jstring str) {}

JNIEXPORT void JNICALL Java_com_brametia_tech_Game_sendOurAppGame(JNIEnv *env, jclass cls, jstring str) {}

JNIEXPORT void JNICALL Java_com_brametia_tech_Game_sendReady(JNIEnv *env, jclass cls, jstring str) {}
