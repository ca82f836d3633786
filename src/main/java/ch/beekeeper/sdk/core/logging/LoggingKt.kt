package ch.beekeeper.sdk.core.logging
