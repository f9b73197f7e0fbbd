/*
 * Stand-in for the billing SDK's native library megjb, which CmgameApplication loads: it only
 * makes the load succeed, declaring the JNI version it needs (1.6).
 */
int JNI_OnLoad(void *vm, void *reserved) {
	return 0x00010006;
}
