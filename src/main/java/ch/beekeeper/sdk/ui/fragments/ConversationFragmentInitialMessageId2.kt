package ch.beekeeper.sdk.ui.fragments

// A message id of 0 means that no initial message was given
internal object ConversationFragmentInitialMessageId2 : Function1<Int?, Int?> by { messageId -> if (messageId == 0) null else messageId }
