package ch.beekeeper.sdk.core.utils
