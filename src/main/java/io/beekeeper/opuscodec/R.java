package io.beekeeper.opuscodec;

final public class R {
    private R() {}
}
