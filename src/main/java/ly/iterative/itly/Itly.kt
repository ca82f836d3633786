/*
 * Sets up a process-wide tracking front end that first installs a JSON Schema validator and then
 * sends every call to one underlying SDK instance. load builds a map from event name to a draft-07
 * schema string. It wraps that map in a validator plugin, puts the plugin ahead of any plugins the
 * caller supplies, and hands the merged options to the delegate's load. Each typed method builds
 * its event object from its arguments and passes it to track, so all typed events reach the
 * delegate by the same path. alias, identify, group, reset, flush and shutdown go straight to the
 * delegate, which is created once with this object and shared by all callers.
 */
package ly.iterative.itly

import ly.iterative.itly.android.IItly

/**
 * A Kotlin object has one instance, created on first access, so every caller in the process talks
 * to the same delegate and sees the same loaded configuration. Because it implements IItly, code
 * typed against that interface reaches the overrides of track, reset, flush and shutdown at the
 * bottom of this object, and each of those forwards unchanged.
 */
object Itly : IItly {
  /**
   * The single delegate is created during object initialization, before load has been called. No
   * method reassigns it, so load, every track call, reset, flush and shutdown all act on this same
   * instance and on whatever state it keeps. Being private, it can only be reached through this
   * object's methods.
   */
  private val itly = ly.iterative.itly.android.Itly()

  /**
   * Builds a list holding one SchemaValidatorPlugin whose map is keyed by the same text as each
   * schema's title field, plus the four keys context, group, identify and page. The `${"$"}`
   * pieces inside the raw strings are needed because raw strings take no backslash escapes and a
   * bare `$id` would be read as a template. `plugins + options.plugins` appends, so caller plugins
   * [A, B] become [validator, A, B]. A new validator and list are built on every call, and options
   * defaults to Options() when the caller omits it.
   */
  fun load(destinations: DestinationsOptions, options: Options = Options()) {
    // Initialize validator
    val plugins = arrayListOf(SchemaValidatorPlugin(mapOf(
     "context" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/context","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Context","description":"","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"group" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/group","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Group","description":"","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"identify" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/identify","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Identify","description":"","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"page" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/page","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Page","description":"","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"App Unlock with Biometric Failed" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/App%20Unlock%20with%20Biometric%20Failed/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"App Unlock with Biometric Failed","description":"Called when a user failed to unlock the app with biometric authentication","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
"App Unlock with Pin Code Failed" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/App%20Unlock%20with%20Pin%20Code%20Failed/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"App Unlock with Pin Code Failed","description":"Called when a user fails to unlock the app by providing a numerical pin code","type":"object","properties":{"Attempt":{"description":"Attempt number","type":"number"}},"additionalProperties":false,"required":["Attempt"]}""",
"App Unlocked with Biometric" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/App%20Unlocked%20with%20Biometric/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"App Unlocked with Biometric","description":"Called when a user successfully unlocks the app with Face ID (Facial recognition) or Touch ID (Facial recognition)","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
"App Unlocked with Pin Code" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/App%20Unlocked%20with%20Pin%20Code/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"App Unlocked with Pin Code","description":"Called when a user successfully unlocks the app by providing a numerical pin code","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Biometric Disabled" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Biometric%20Disabled/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Biometric Disabled","description":"Called when a user disables biometric authentication in the app settings","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
"Biometric Enabled" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Biometric%20Enabled/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Biometric Enabled","description":"Called when a user enables biometric authentication in the app settings","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
"Biometric Not Set Up" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Biometric%20Not%20Set%20Up/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Biometric Not Set Up","description":"Called when a user does sets up a biometric authentication after creating a pin code","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
"Biometric Set Up" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Biometric%20Set%20Up/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Biometric Set Up","description":"Called when a user sets up a biometric authentication after creating a pin code","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
"Biometric Unlock Cancelled" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Biometric%20Unlock%20Cancelled/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Biometric Unlock Cancelled","description":"Called when a user cancels biometric unlock and chooses to  unlock with pin code","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
"Chat Archived" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Archived/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Archived","description":"Called when a user archives a chat","type":"object","properties":{"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Triggered From":{"description":"Indicates where the user archived the conversation (e.g. inbox, chat info window)","enum":["Chat Info Window","Inbox","Chat View"]}},"additionalProperties":false,"required":["Chat Version","Triggered From"]}""",
"Chat Created" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Created/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Created","description":"Called when a user creates a new 1:1 or group chat","type":"object","properties":{"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Conversation Type":{"description":"","enum":["One-on-One","Group"]}},"additionalProperties":false,"required":["Chat Version","Conversation Type"]}""",
"Chat Info Window Opened" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Info%20Window%20Opened/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Info Window Opened","description":"Called when a user opens the window to view or edit group chat information","type":"object","properties":{"Admin":{"description":"Whether user opening the window is an admin","type":"boolean"},"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Opened From":{"description":"Where the chat info window was opened from, i.e., where the user clicked","enum":["Dropdown / Info Icon","Chat Name"]}},"additionalProperties":false,"required":["Admin","Chat Version","Opened From"]}""",
"Chat Message Context Menu Opened" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Message%20Context%20Menu%20Opened/version/5.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Context Menu Opened","description":"Called when a user opens the context menu in chats","type":"object","properties":{"Admin":{"description":"Indicates whether the user is a group chat admin of the chat","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Chats Formatting Added":{"description":"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Rich","Plain"]},"Chats Formatting Type":{"description":"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink","type":"array","items":{"type":"string"},"uniqueItems":true},"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Is Message Sender":{"description":"Whether the event was triggered for a message created by the user","type":"boolean"},"Is Reply":{"description":"","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"},"Open Method":{"description":"Whether the context menu was opened via ellipsis icon or via long hold","enum":["Long Press","Ellipsis"]}},"additionalProperties":false,"required":["Admin","Body Length","Chats Formatting Added","Chats Formatting Type","Chat Version","Contains File","Contains Image","Contains Voice Recording","Conversation Type","Is Message Sender","Is Reply","Link Count","Mention Count","Muted","Open Method"]}""",
"Chat Message Deleted" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Message%20Deleted/version/4.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Deleted","description":"Called when a user deletes one of their chat messages.","type":"object","properties":{"Admin":{"description":"Indicates whether the user is a group chat admin of the chat","type":"boolean"},"Age":{"description":"Age (in minutes) of the chat message being deleted","type":"integer","minimum":0},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Chats Formatting Added":{"description":"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Rich","Plain"]},"Chats Formatting Type":{"description":"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink","type":"array","items":{"type":"string"},"uniqueItems":true},"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Is Reply":{"description":"","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"}},"additionalProperties":false,"required":["Admin","Age","Body Length","Chats Formatting Added","Chats Formatting Type","Chat Version","Contains File","Contains Image","Contains Voice Recording","Conversation Type","Is Reply","Link Count","Mention Count","Muted"]}""",
"Chat Message Message Receipts Opened" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Message%20Message%20Receipts%20Opened/version/5.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Message Receipts Opened","description":"Called when a user clicks \"Info\" to view the message receipts for a message","type":"object","properties":{"Admin":{"description":"Indicates whether the user is a group chat admin of the chat","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Chats Formatting Added":{"description":"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Rich","Plain"]},"Chats Formatting Type":{"description":"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink","type":"array","items":{"type":"string"},"uniqueItems":true},"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Is Reply":{"description":"","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"}},"additionalProperties":false,"required":["Admin","Body Length","Chats Formatting Added","Chats Formatting Type","Chat Version","Contains File","Contains Image","Contains Voice Recording","Conversation Type","Is Reply","Link Count","Mention Count","Muted"]}""",
"Chat Message Reply Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Message%20Reply%20Clicked/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Reply Clicked","description":"Called when a user clicks on the replied message, which takes them to the original message.","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Chat Message Sent" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Message%20Sent/version/6.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Sent","description":"Called when a user sends a new message in a chat","type":"object","properties":{"Admin":{"description":"Indicates whether the user is a group chat admin of the chat","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Chats Formatting Added":{"description":"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Rich","Plain"]},"Chats Formatting Type":{"description":"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink","type":"array","items":{"type":"string"},"uniqueItems":true},"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Is Reply":{"description":"","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"}},"additionalProperties":false,"required":["Admin","Body Length","Chats Formatting Added","Chats Formatting Type","Chat Version","Contains File","Contains Image","Contains Voice Recording","Conversation Type","Is Reply","Link Count","Mention Count","Muted"]}""",
"Chat Message to Task Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Message%20to%20Task%20Clicked/version/5.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message to Task Clicked","description":"Called when a user clicks the \"Add to Tasks\" option in a chat message's dropdown to start creating a new Task","type":"object","properties":{"Admin":{"description":"Indicates whether the user is a group chat admin of the chat","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Chats Formatting Added":{"description":"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Rich","Plain"]},"Chats Formatting Type":{"description":"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink","type":"array","items":{"type":"string"},"uniqueItems":true},"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Is Reply":{"description":"","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"}},"additionalProperties":false,"required":["Admin","Body Length","Chats Formatting Added","Chats Formatting Type","Chat Version","Contains File","Contains Image","Contains Voice Recording","Conversation Type","Is Reply","Link Count","Mention Count","Muted"]}""",
"Chat Message Translated" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Message%20Translated/version/5.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Translated","description":"Called when a user clicks to translate a message in a chat","type":"object","properties":{"Admin":{"description":"Indicates whether the user is a group chat admin of the chat","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Chats Formatting Added":{"description":"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Rich","Plain"]},"Chats Formatting Type":{"description":"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink","type":"array","items":{"type":"string"},"uniqueItems":true},"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Is Message Sender":{"description":"Whether the event was triggered for a message created by the user","type":"boolean"},"Is Reply":{"description":"","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"},"Target Language":{"description":"The language that the user is translating the message into ","type":"string"}},"additionalProperties":false,"required":["Admin","Body Length","Chats Formatting Added","Chats Formatting Type","Chat Version","Contains File","Contains Image","Contains Voice Recording","Conversation Type","Is Message Sender","Is Reply","Link Count","Mention Count","Muted","Target Language"]}""",
"Chat Message Translation Hidden" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Message%20Translation%20Hidden/version/5.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Translation Hidden","description":"Called when a user clicks on the button to show the original, untranslated message","type":"object","properties":{"Admin":{"description":"Indicates whether the user is a group chat admin of the chat","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Chats Formatting Added":{"description":"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Rich","Plain"]},"Chats Formatting Type":{"description":"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink","type":"array","items":{"type":"string"},"uniqueItems":true},"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Is Message Sender":{"description":"Whether the event was triggered for a message created by the user","type":"boolean"},"Is Reply":{"description":"","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"},"Target Language":{"description":"The language that the user is translating the message into ","type":"string"}},"additionalProperties":false,"required":["Admin","Body Length","Chats Formatting Added","Chats Formatting Type","Chat Version","Contains File","Contains Image","Contains Voice Recording","Conversation Type","Is Message Sender","Is Reply","Link Count","Mention Count","Muted","Target Language"]}""",
"Chat Opened" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Chat%20Opened/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Opened","description":"Called when a user opens a chat (e.g. from their inbox or via a push notification)","type":"object","properties":{"Admin":{"description":"Whether the user is a group admin of the chat","type":"boolean"},"Archived":{"description":"Whether the chat was archived, i.e., opened from the archive","type":"boolean"},"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Conversation Type":{"description":"The type of the conversation","type":"string"},"Muted":{"description":"Whether the chat was muted by the user","type":"boolean"},"Unread":{"description":"Whether the chat was unread when opened","type":"boolean"}},"additionalProperties":false,"required":["Admin","Archived","Chat Version","Conversation Type","Muted","Unread"]}""",
"Comment Created" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Comment%20Created/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Created","description":"Called when a user creates a new comment","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post Formatting Type":{"description":"Was the commented post created with rich (i.e. bold) or plain txt.","enum":["rich","plain"]},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post Formatting Type","Post ID"]}""",
"Comment Deleted" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Comment%20Deleted/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Deleted","description":"Called when a user deletes a comment, either their own, or by moderating","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
"Comment Edited" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Comment%20Edited/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Edited","description":"Called when a user saves changes to one of their comments","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
"Comment Liked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Comment%20Liked/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Liked","description":"Called when a user likes a comment","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
"Comment Reported" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Comment%20Reported/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Reported","description":"Called when a user reports another user's comment","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
"Comment Translated" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Comment%20Translated/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Translated","description":"Called when a user clicks the \"Show Translation\" button on a comment","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"},"Target Language":{"description":"The language that the user is translating the comment into","type":"string"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID","Target Language"]}""",
"Comment Unliked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Comment%20Unliked/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Unliked","description":"Called when a user unlikes a comment","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
"Home Screen Closed" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Home%20Screen%20Closed/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Home Screen Closed","description":"Called when a user navigates away from the home screen","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Home Screen Opened" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Home%20Screen%20Opened/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Home Screen Opened","description":"Called when the Home Screen becomes visible to the user","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Home Screen Profile Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Home%20Screen%20Profile%20Clicked/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Home Screen Profile Clicked","description":"Called when a user clicks on their profile photo in the toolbar in the home screen","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Home Screen Search Icon Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Home%20Screen%20Search%20Icon%20Clicked/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Home Screen Search Icon Clicked","description":"Called when a user clicks on the search icon from the toolbar in the home screen ","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Navigation Bar Chats Tab Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Navigation%20Bar%20Chats%20Tab%20Clicked/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Navigation Bar Chats Tab Clicked","description":"Called when a user clicks the \"Chats\" tab to open the Chat Inbox","type":"object","properties":{"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]}},"additionalProperties":false,"required":["Chat Version"]}""",
"Navigation Bar More Tab Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Navigation%20Bar%20More%20Tab%20Clicked/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Navigation Bar More Tab Clicked","description":"Called when a user clicks the \"More\" tab to open the More page or open the More dropdown on web","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Navigation Bar Notifications Tab Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Navigation%20Bar%20Notifications%20Tab%20Clicked/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Navigation Bar Notifications Tab Clicked","description":"Called when a user clicks the \"Notifications\" tab to open the Notifications page","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Navigation Bar Streams Tab Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Navigation%20Bar%20Streams%20Tab%20Clicked/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Navigation Bar Streams Tab Clicked","description":"Called when a user clicks the \"Streams\" tab to open the Streams page","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Navigation Extension Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Navigation%20Extension%20Clicked/version/2.0.1","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Navigation Extension Clicked","description":"Called when a user clicks a navigation extension","type":"object","properties":{"Item Offset":{"description":"The offset of the navigation extension (zero indexed)","type":"integer"},"Item Total":{"description":"The total number of navigation extension items visible to the user (excluding sections)","type":"integer"},"Navigation Extension ID":{"description":"The ID of the navigation extension","type":"string"},"Navigation Extension Type":{"description":"The type of the navigation extension (e.g. \"External URL\", \"File\", \"Phone Number\", ...)","type":"string"},"URL Domain":{"description":"The domain of the navigation extension's URL (only applicable if type is \"External URL\")","type":"string"}},"additionalProperties":false,"required":["Item Offset","Item Total","Navigation Extension ID","Navigation Extension Type"]}""",
"Notifications Marked as Read" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Notifications%20Marked%20as%20Read/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Notifications Marked as Read","description":"Called when a user marks all notifications as 'read'","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Onboarding Marker Discarded" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Onboarding%20Marker%20Discarded/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Marker Discarded","description":"Called when a user discards an onboarding marker","type":"object","properties":{"Onboarding Marker":{"description":"The name of the marker that was discarded","type":"string"}},"additionalProperties":false,"required":["Onboarding Marker"]}""",
"Onboarding Marker Opened" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Onboarding%20Marker%20Opened/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Marker Opened","description":"Called when an onboarding marker is shown to the user.","type":"object","properties":{"Onboarding Marker":{"description":"The name of the marker that was opened","type":"string"}},"additionalProperties":false,"required":["Onboarding Marker"]}""",
"Onboarding Marker Skipped" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Onboarding%20Marker%20Skipped/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Marker Skipped","description":"Called when a user skips the onboarding tour","type":"object","properties":{"Onboarding Marker":{"description":"The name of the marker where the user skips the tour","type":"string"}},"additionalProperties":false,"required":["Onboarding Marker"]}""",
"Onboarding Restarted" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Onboarding%20Restarted/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Restarted","description":"Called when a user restarts the onboarding from the more tab.","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Onboarding Video Played" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Onboarding%20Video%20Played/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Video Played","description":"Called when a user plays the onboarding video","type":"object","properties":{"Skipped Video":{"description":"If the user pressed the \"Skip\" button while watching the video.","type":"boolean"},"Video Length":{"description":"The total video length of the onboarding video (in seconds)","type":"number"},"Video Position":{"description":"The video position where the video stopped (in seconds). Should be equal to video length if the user watched the video completely.","type":"number"}},"additionalProperties":false,"required":["Skipped Video","Video Length","Video Position"]}""",
"Onboarding Video Skipped" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Onboarding%20Video%20Skipped/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Video Skipped","description":"Called when a user skips the onboarding video","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Phone Call Button Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Phone%20Call%20Button%20Clicked/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Phone Call Button Clicked","description":"Called when a user clicks the 'Call' button in a 1-on-1 chat or on a user's profile","type":"object","properties":{"Chat Version":{"description":"For differentiating between the old chats and the new chats feature","enum":["Legacy","Replatformed"]},"Source":{"description":"Where the button was clicked","enum":["Conversation","Profile"]}},"additionalProperties":false,"required":["Chat Version","Source"]}""",
"Pin Code Changed" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Pin%20Code%20Changed/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Pin Code Changed","description":"Called when a user changes its pin code successfully","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Pin Code Created" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Pin%20Code%20Created/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Pin Code Created","description":"Called when a user sets up a new pin code (different from pin code change event)","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Pin Code Repeat Failed" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Pin%20Code%20Repeat%20Failed/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Pin Code Repeat Failed","description":"Called when a user fails to correctly repeat a pin code","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Pin Code Reset Initiated" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Pin%20Code%20Reset%20Initiated/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Pin Code Reset Initiated","description":"Called when a user logs out in order to reset its pin code","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Post Added to Favorites" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Added%20to%20Favorites/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Added to Favorites","description":"Called when a user favorites a post","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Commenting Disabled" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Commenting%20Disabled/version/4.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Commenting Disabled","description":"Called when a user locks a post, i.e., disables commenting","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Commenting Enabled" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Commenting%20Enabled/version/4.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Commenting Enabled","description":"Called when a user unlocks a post, i.e., enables commenting","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Created" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Created/version/4.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Created","description":"Called when a user creates a new post.","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Editor Type":{"description":"What editor (rich text or plain) was used.","enum":["Plain","Rich"]},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Scheduled":{"description":"Whether the post is a scheduled post","type":"boolean"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Used Formats":{"description":"Which rich text formatting options were used: Bold, Italics, Underline, Strikethrough, Hyperlink, Bulleted List, Numbered List","type":"array","items":{"type":"string"},"uniqueItems":true},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Editor Type","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Scheduled","Title Length","Used Formats","Video Count"]}""",
"Post Deleted" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Deleted/version/4.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Deleted","description":"Called when a user deletes their own post.","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Edit Abandoned" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Edit%20Abandoned/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Edit Abandoned","description":"When a user initiated editing post, but then clicked \"Discard\" (popup in mobile) or \"Don't save\" (dialog in mobile or web)","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Edited" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Edited/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Edited","description":"Called when a user edits a post and clicks Save","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Used Formats":{"description":"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink, bulleted list, numbered list","type":"array","items":{"type":"string"},"uniqueItems":true},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Used Formats","Video Count"]}""",
"Post Liked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Liked/version/4.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Liked","description":"Called when a user likes a post","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Moved" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Moved/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Moved","description":"Called when a user moves a post","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Pinned" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Pinned/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Pinned","description":"Called when a user pins a post","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Removed from Favorites" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Removed%20from%20Favorites/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Removed from Favorites","description":"Called when a user removes a post from favorites","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Reported" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Reported/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Reported","description":"Called when a user reports a post","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Subscribed" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Subscribed/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Subscribed","description":"Called when a user subscribes to updates on a post","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Translated" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Translated/version/4.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Translated","description":"Called when a user clicks the \"Show Translation\" button on a post","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Target Language":{"description":"The language that the user is translating the post into","type":"string"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Target Language","Title Length","Video Count"]}""",
"Post Unliked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Unliked/version/4.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Unliked","description":"Called when a user unlikes a post","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Unpinned" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Unpinned/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Unpinned","description":"Called when a user unpins a post","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Unsubscribed" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Unsubscribed/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Unsubscribed","description":"Called when a user unsubscribes from updates of a post","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post URL Copied" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20URL%20Copied/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post URL Copied","description":"Called when a user selects the \"Copy Post URL\" option","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Post Voted on Poll" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Post%20Voted%20on%20Poll/version/3.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Post Voted on Poll","description":"Called when a user votes on a post's poll","type":"object","properties":{"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Post Formatting Type":{"description":"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.","enum":["Plain","Rich"]},"Post ID":{"description":"The ID of the post","type":"integer"},"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Video Count":{"description":"The number of videos on the post","type":"integer"}},"additionalProperties":false,"required":["Body Length","File Count","Has Poll","Image Count","Locked","Mention Count","Pinned","Post Formatting Type","Title Length","Video Count"]}""",
"Profile Edited" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Profile%20Edited/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Profile Edited","description":"Called when a user saves changes to their profile.","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Profile Photo Uploaded" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Profile%20Photo%20Uploaded/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Profile Photo Uploaded","description":"Called when a user uploads a photo to their profile","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Profile QR Login Button Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Profile%20QR%20Login%20Button%20Clicked/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Profile QR Login Button Clicked","description":"Called when an admin clicks the QR Login button on a user's profile to allow them to log in via QR code.","type":"object","properties":{"User":{"description":"Which user the QR code is generated for (\"self\" or \"other\")","enum":["self","other"]}},"additionalProperties":false,"required":["User"]}""",
"Push Notification Clicked" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Push%20Notification%20Clicked/version/1.0.1","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Push Notification Clicked","description":"Called when a user clicks a push notification to open the app","type":"object","properties":{"Push Notification Type":{"description":"The type of the URL of the notification","type":"string"}},"additionalProperties":false,"required":["Push Notification Type"]}""",
"Push Notification Received" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Push%20Notification%20Received/version/1.0.2","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Push Notification Received","description":"Called when a push notification is received by a mobile device","type":"object","properties":{"Backend Flow Delay":{"description":"The time difference between the moment when the push notification was created on the backend side and the moment when it was sent to an external system that delivers push notifications (Firebase/APNs).","type":"number"},"Delivery Delay":{"description":"The time difference between the moment when the push notification was sent to Firebase/APNs and the moment when it arrived to the mobile client.","type":"number"},"Full Delay":{"description":"The time difference between the moment when the origin event that triggered the push notification was created (e.g. a chat message sent time) and the moment when the push notification arrived to the mobile client.","type":"number"},"Origin Event Id":{"description":"The id of the event that triggered the push notification (e.g. a chat message id or a notification id).","type":"string"},"Origin Event Time":{"description":"The creation time of the event that triggered the push notification (e.g. the moment when a user sent a chat message that triggered the push notification).","type":"number"},"Origin Event Type":{"description":"The type of the event that triggered the push notification (e.g. \"chat_message\", \"notification\" or \"badge_update\").","type":"string"},"Push Notification Flow Delay":{"description":"The time difference between the moment when the push notification was created on the backend side and the moment when it arrived to the mobile client.","type":"number"},"Push Notification Id":{"description":"The unique identifier of the push notification.","type":"string"},"Push Notification Type":{"description":"The type of the URL of the notification","type":"string"},"Trigger Delay":{"description":"The time difference between the moment when the origin event that triggered the push notification was created (e.g. a chat message sent time) and the moment when the push notification was created on the backend side.","type":"number"}},"additionalProperties":false,"required":["Push Notification Type"]}""",
"QR Code Scanned" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/QR%20Code%20Scanned/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"QR Code Scanned","description":"Called when a user scans a QR code with the built-in scanner. Does not track the QR scanner during the login flow, only tracks when already logged in.","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"QR Code Scanner Opened" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/QR%20Code%20Scanner%20Opened/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"QR Code Scanner Opened","description":"Called when a user opens the built-in QR code scanner. Does not track the QR scanner during the login flow, only tracks when already logged in.","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Settings Page Viewed" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Settings%20Page%20Viewed/version/1.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Settings Page Viewed","description":"Called when a user views a settings page","type":"object","properties":{"Settings Page":{"description":"Which page was viewed","enum":["Overview","Notifications","Profile","Account","General"]}},"additionalProperties":false,"required":["Settings Page"]}""",
"Sharing Extension Channel Selected" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Sharing%20Extension%20Channel%20Selected/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Sharing Extension Channel Selected","description":"Called when the user selects the channel to share content into","type":"object","properties":{"Channel":{"description":"The channel selected, i.e. Stream or Chat","enum":["Stream","Chat"]}},"additionalProperties":false,"required":["Channel"]}""",
"Sharing Extension Content Shared" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Sharing%20Extension%20Content%20Shared/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Sharing Extension Content Shared","description":"Called when the user shares the content prepared","type":"object","properties":{"Attached Files":{"description":"The number of attached files (not images, not videos)","type":"integer"},"Attached Images":{"description":"The number of attached images","type":"integer"},"Attached Videos":{"description":"The number of attached videos","type":"integer"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Title Length":{"description":"The number of characters in the message title","type":"integer"}},"additionalProperties":false,"required":["Attached Images","Attached Videos","Body Length"]}""",
"Sharing Extension Initiated" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Sharing%20Extension%20Initiated/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Sharing Extension Initiated","description":"Called when the user selects ExampleApp as the app to share content into","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Sharing Extension Not Authenticated" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Sharing%20Extension%20Not%20Authenticated/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Sharing Extension Not Authenticated","description":"Called when the user is not logged into ExampleApp","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Stream Picker Closed" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Stream%20Picker%20Closed/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Stream Picker Closed","description":"Called when the user closes the stream picker without selecting a stream","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Stream Picker Opened" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Stream%20Picker%20Opened/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Stream Picker Opened","description":"Called when a user opens the stream picker","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"Stream Selected in Stream Picker" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/Stream%20Selected%20in%20Stream%20Picker/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"Stream Selected in Stream Picker","description":"Called when the user selects a stream in the stream picker","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
"User Logged Out" to """{"${"$"}id":"https://data.amplitude.com/YOUR_WORKSPACE_ID/event/User%20Logged%20Out/version/2.0.0","${"$"}schema":"http://json-schema.org/draft-07/schema#","title":"User Logged Out","description":"Called when the user logs out or is logged out automatically","type":"object","properties":{"Forced":{"description":"Whether the user was forced out of the app (e.g. because their session expired or an admin suspended their account), or if they logged out intentionally.","type":"boolean"}},"additionalProperties":false,"required":["Forced"]}""")
        ))

    // Start Itly SDK
    itly.load(options.withOverrides(plugins = plugins + options.plugins))
  }

  /**
   * previousId defaults to null, so a one-argument call such as alias(newId) forwards (newId,
   * null). Both values go to the delegate as given, with no checks here. The schema map that load
   * builds has no "alias" key, so nothing in this object ties an alias call to a schema.
   */
  fun alias(userId: String, previousId: String? = null) {
    // The argument order matches the wrapper's own signature: userId first, previousId second.
    // Because both are strings, swapping them here would still compile, so keep this order in step
    // with the delegate's parameter order.
    itly.alias(userId, previousId)
  }

  // Strongly-typed 'identify'
  fun identify(userId: String?) {
    // userId is nullable and passed through as given. The second argument is a new Identify built
    // with no arguments. The "identify" schema that load registers declares no properties and sets
    // additionalProperties to false, so this wrapper has no typed traits to carry. A new Identify
    // is made on each call rather than kept and reused.
    itly.identify(userId, Identify())
  }

  // Strongly-typed 'group'
  fun group(groupId: String) {
    // Has the same shape as identify, except that groupId is a non-null String, so callers can't
    // pass null here. A fresh Group with no arguments goes with it. The "group" schema in load has
    // an empty properties object and an empty required list, which matches sending nothing typed.
    itly.group(groupId, Group())
  }

  // Strongly-typed 'appUnlockedWithBiometric'
  fun appUnlockedWithBiometric(type: AppUnlockedWithBiometric.Type) {
    // The schema for "App Unlocked with Biometric" requires exactly one property, Type, limited to
    // "Face ID", "Touch ID" or "Unknown", and forbids any other property. The parameter is typed
    // as this event's own nested Type, so callers pick a constant rather than a string. The event
    // is sent through track, like every typed wrapper, so there is a single route to the delegate.
    track(AppUnlockedWithBiometric(type))
  }

  // Strongly-typed 'appUnlockedWithPinCode'
  fun appUnlockedWithPinCode() {
    // Takes no arguments because this event's schema has an empty properties object and an empty
    // required list. That schema also sets additionalProperties to false, so if a field is ever
    // added to the event class, its schema string in load needs a matching property.
    track(AppUnlockedWithPinCode())
  }

  // Strongly-typed 'appUnlockWithBiometricFailed'
  fun appUnlockWithBiometricFailed(type: AppUnlockWithBiometricFailed.Type) {
    // The failure event's schema key is "App Unlock with Biometric Failed", worded differently
    // from the success key "App Unlocked with Biometric". Its Type enum allows the same three
    // strings, but the parameter is the type nested in this failure event's class rather than the
    // one in the success class.
    track(AppUnlockWithBiometricFailed(type))
  }

  // Strongly-typed 'appUnlockWithPinCodeFailed'
  fun appUnlockWithPinCodeFailed(attempt: Double) {
    track(AppUnlockWithPinCodeFailed(attempt))
  }

  // Strongly-typed 'biometricDisabled'
  fun biometricDisabled(type: BiometricDisabled.Type) {
    // One required Type, with the same three allowed strings as the unlock events. The five
    // biometric wrappers (disabled, enabled, not set up, set up, unlock cancelled) all have this
    // shape, but each schema is its own string in load. Changing the allowed values therefore
    // means editing each of those five strings separately.
    track(BiometricDisabled(type))
  }

  // Strongly-typed 'biometricEnabled'
  fun biometricEnabled(type: BiometricEnabled.Type) {
    // Mirrors biometricDisabled with the same required Type and allowed values. The only
    // difference between the two calls is which event class is built, and so which schema key in
    // load describes it.
    track(BiometricEnabled(type))
  }

  // Strongly-typed 'biometricNotSetUp'
  fun biometricNotSetUp(type: BiometricNotSetUp.Type) {
    // Its schema is stored under "Biometric Not Set Up", with the same Type property as "Biometric
    // Set Up". The two events differ only by class and key, so callers must choose the wrapper
    // itself to record which outcome happened.
    track(BiometricNotSetUp(type))
  }

  // Strongly-typed 'biometricSetUp'
  fun biometricSetUp(type: BiometricSetUp.Type) {
    // Builds a BiometricSetUp with its one required Type. This event, "Biometric Not Set Up" and
    // the others in this group each take their own nested Type, so a constant from one class
    // cannot be passed to another wrapper.
    track(BiometricSetUp(type))
  }

  // Strongly-typed 'biometricUnlockCancelled'
  fun biometricUnlockCancelled(type: BiometricUnlockCancelled.Type) {
    // Per its schema text, this records a user leaving biometric unlock to use the pin code
    // instead. This wrapper sends only this one event. A pin unlock that follows needs its own
    // appUnlockedWithPinCode or appUnlockWithPinCodeFailed call.
    track(BiometricUnlockCancelled(type))
  }

  // Strongly-typed 'chatArchived'
  fun chatArchived(chatVersion: ChatArchived.ChatVersion, triggeredFrom: ChatArchived.TriggeredFrom) {
    // Chat Archived requires Chat Version ("Legacy" or "Replatformed") and Triggered From ("Chat
    // Info Window", "Inbox" or "Chat View"), and allows no other properties. The arguments follow
    // the alphabetical order of the schema's property names, which is the convention the other
    // wrappers here follow too.
    track(ChatArchived(chatVersion, triggeredFrom))
  }

  // Strongly-typed 'chatCreated'
  fun chatCreated(chatVersion: ChatCreated.ChatVersion, conversationType: ChatCreated.ConversationType) {
    // Here Conversation Type is an enum, "One-on-One" or "Group", so it takes the nested
    // ConversationType. The chat message events and chatOpened take conversationType as a plain
    // String instead, so values from this enum don't carry over to those calls.
    track(ChatCreated(chatVersion, conversationType))
  }

  // Strongly-typed 'chatInfoWindowOpened'
  fun chatInfoWindowOpened(admin: Boolean, chatVersion: ChatInfoWindowOpened.ChatVersion, openedFrom: ChatInfoWindowOpened.OpenedFrom) {
    // Three required properties and no optional ones: Admin as a boolean, Chat Version, and Opened
    // From, which the schema limits to "Dropdown / Info Icon" or "Chat Name". Each maps to exactly
    // one parameter, in schema order.
    track(ChatInfoWindowOpened(admin, chatVersion, openedFrom))
  }

  // Strongly-typed 'chatMessageContextMenuOpened'
  fun chatMessageContextMenuOpened(admin: Boolean, bodyLength: Int, chatsFormattingAdded: ChatMessageContextMenuOpened.ChatsFormattingAdded, chatsFormattingType: Array<String>, chatVersion: ChatMessageContextMenuOpened.ChatVersion, containsFile: Boolean, containsImage: Boolean, containsVoiceRecording: Boolean, conversationType: String, isMessageSender: Boolean, isReply: Boolean, linkCount: Int, mentionCount: Int, muted: Boolean, openMethod: ChatMessageContextMenuOpened.OpenMethod, conversationId: Int? = null) {
    // The schema requires 15 properties, and the first 15 parameters match them in alphabetical
    // order. Conversation ID is typed but not required, so conversationId comes last with a null
    // default. chatsFormattingType must hold unique strings, because the schema sets uniqueItems
    // and an Array allows repeats such as ["bold", "bold"]. The constructor call is positional and
    // has many Booleans in a row, so swapping containsFile and containsImage would still compile.
    track(ChatMessageContextMenuOpened(admin, bodyLength, chatsFormattingAdded, chatsFormattingType, chatVersion, containsFile, containsImage, containsVoiceRecording, conversationType, isMessageSender, isReply, linkCount, mentionCount, muted, openMethod, conversationId))
  }

  // Strongly-typed 'chatMessageDeleted'
  fun chatMessageDeleted(admin: Boolean, age: Int, bodyLength: Int, chatsFormattingAdded: ChatMessageDeleted.ChatsFormattingAdded, chatsFormattingType: Array<String>, chatVersion: ChatMessageDeleted.ChatVersion, containsFile: Boolean, containsImage: Boolean, containsVoiceRecording: Boolean, conversationType: String, isReply: Boolean, linkCount: Int, mentionCount: Int, muted: Boolean, conversationId: Int? = null) {
    // Like the context-menu event, but without isMessageSender and openMethod, and with age added
    // after admin. The schema gives Age a minimum of 0 (minutes), which the Int type does not
    // enforce, so a negative age computed from clock skew would get past the compiler. That leaves
    // 14 required parameters plus the optional conversationId.
    track(ChatMessageDeleted(admin, age, bodyLength, chatsFormattingAdded, chatsFormattingType, chatVersion, containsFile, containsImage, containsVoiceRecording, conversationType, isReply, linkCount, mentionCount, muted, conversationId))
  }

  // Strongly-typed 'chatMessageMessageReceiptsOpened'
  fun chatMessageMessageReceiptsOpened(admin: Boolean, bodyLength: Int, chatsFormattingAdded: ChatMessageMessageReceiptsOpened.ChatsFormattingAdded, chatsFormattingType: Array<String>, chatVersion: ChatMessageMessageReceiptsOpened.ChatVersion, containsFile: Boolean, containsImage: Boolean, containsVoiceRecording: Boolean, conversationType: String, isReply: Boolean, linkCount: Int, mentionCount: Int, muted: Boolean, conversationId: Int? = null) {
    // Takes the same 13 required parameters as chatMessageSent, with no isMessageSender,
    // openMethod or age, and conversationId optional at the end. Only the event class and its
    // schema key, "Chat Message Message Receipts Opened" with the doubled word, tell it apart from
    // the sent event.
    track(ChatMessageMessageReceiptsOpened(admin, bodyLength, chatsFormattingAdded, chatsFormattingType, chatVersion, containsFile, containsImage, containsVoiceRecording, conversationType, isReply, linkCount, mentionCount, muted, conversationId))
  }

  // Strongly-typed 'chatMessageReplyClicked'
  fun chatMessageReplyClicked() {
    // Unlike the other chat message events, this one carries no message details: its schema has no
    // properties and forbids extra ones. It therefore records only that a reply was clicked, not
    // which message was clicked.
    track(ChatMessageReplyClicked())
  }

  // Strongly-typed 'chatMessageSent'
  fun chatMessageSent(admin: Boolean, bodyLength: Int, chatsFormattingAdded: ChatMessageSent.ChatsFormattingAdded, chatsFormattingType: Array<String>, chatVersion: ChatMessageSent.ChatVersion, containsFile: Boolean, containsImage: Boolean, containsVoiceRecording: Boolean, conversationType: String, isReply: Boolean, linkCount: Int, mentionCount: Int, muted: Boolean, conversationId: Int? = null) {
    // 13 required properties in schema order, from admin through muted, followed by the nullable
    // conversationId. chatVersion picks Legacy or Replatformed. chatsFormattingAdded picks Rich or
    // Plain, while chatsFormattingType lists the formats used, so callers should keep the two
    // consistent.
    track(ChatMessageSent(admin, bodyLength, chatsFormattingAdded, chatsFormattingType, chatVersion, containsFile, containsImage, containsVoiceRecording, conversationType, isReply, linkCount, mentionCount, muted, conversationId))
  }

  // Strongly-typed 'chatMessageToTaskClicked'
  fun chatMessageToTaskClicked(admin: Boolean, bodyLength: Int, chatsFormattingAdded: ChatMessageToTaskClicked.ChatsFormattingAdded, chatsFormattingType: Array<String>, chatVersion: ChatMessageToTaskClicked.ChatVersion, containsFile: Boolean, containsImage: Boolean, containsVoiceRecording: Boolean, conversationType: String, isReply: Boolean, linkCount: Int, mentionCount: Int, muted: Boolean, conversationId: Int? = null) {
    // Has exactly the same parameter list as chatMessageSent and forwards it in the same order.
    // Only the event class differs, so a change to the shared message properties has to be
    // repeated in this wrapper and in its schema string.
    track(ChatMessageToTaskClicked(admin, bodyLength, chatsFormattingAdded, chatsFormattingType, chatVersion, containsFile, containsImage, containsVoiceRecording, conversationType, isReply, linkCount, mentionCount, muted, conversationId))
  }

  // Strongly-typed 'chatMessageTranslated'
  fun chatMessageTranslated(admin: Boolean, bodyLength: Int, chatsFormattingAdded: ChatMessageTranslated.ChatsFormattingAdded, chatsFormattingType: Array<String>, chatVersion: ChatMessageTranslated.ChatVersion, containsFile: Boolean, containsImage: Boolean, containsVoiceRecording: Boolean, conversationType: String, isMessageSender: Boolean, isReply: Boolean, linkCount: Int, mentionCount: Int, muted: Boolean, targetLanguage: String, conversationId: Int? = null) {
    // Adds isMessageSender and targetLanguage to the sent-event set, which makes 15 required
    // parameters before conversationId. targetLanguage is a free string with no enum in the
    // schema, so any language label the caller uses is passed through unchanged.
    track(ChatMessageTranslated(admin, bodyLength, chatsFormattingAdded, chatsFormattingType, chatVersion, containsFile, containsImage, containsVoiceRecording, conversationType, isMessageSender, isReply, linkCount, mentionCount, muted, targetLanguage, conversationId))
  }

  // Strongly-typed 'chatMessageTranslationHidden'
  fun chatMessageTranslationHidden(admin: Boolean, bodyLength: Int, chatsFormattingAdded: ChatMessageTranslationHidden.ChatsFormattingAdded, chatsFormattingType: Array<String>, chatVersion: ChatMessageTranslationHidden.ChatVersion, containsFile: Boolean, containsImage: Boolean, containsVoiceRecording: Boolean, conversationType: String, isMessageSender: Boolean, isReply: Boolean, linkCount: Int, mentionCount: Int, muted: Boolean, targetLanguage: String, conversationId: Int? = null) {
    // Takes exactly the same parameters as chatMessageTranslated, including the required
    // targetLanguage, even though this event marks going back to the original text. The caller has
    // to supply the language the message had been translated into.
    track(ChatMessageTranslationHidden(admin, bodyLength, chatsFormattingAdded, chatsFormattingType, chatVersion, containsFile, containsImage, containsVoiceRecording, conversationType, isMessageSender, isReply, linkCount, mentionCount, muted, targetLanguage, conversationId))
  }

  // Strongly-typed 'chatOpened'
  fun chatOpened(admin: Boolean, archived: Boolean, chatVersion: ChatOpened.ChatVersion, conversationType: String, muted: Boolean, unread: Boolean) {
    // Six required properties, all of them present as parameters, with no optional ones.
    // conversationType is a plain String here. Archived and Unread describe the chat's state at
    // the moment it was opened, and the caller supplies them; they aren't looked up in this
    // object.
    track(ChatOpened(admin, archived, chatVersion, conversationType, muted, unread))
  }

  // Strongly-typed 'commentCreated'
  fun commentCreated(bodyLength: Int, mentionCount: Int, postFormattingType: CommentCreated.PostFormattingType, postId: Int) {
    // All four properties are required, so postId is a non-null Int here, unlike the post events
    // where it is optional. This schema's Post Formatting Type enum uses lowercase "rich" and
    // "plain", while the post events use "Plain" and "Rich", so CommentCreated.PostFormattingType
    // is its own nested type.
    track(CommentCreated(bodyLength, mentionCount, postFormattingType, postId))
  }

  // Strongly-typed 'commentDeleted'
  fun commentDeleted(bodyLength: Int, mentionCount: Int, postId: Int) {
    // Three required integers, bodyLength, mentionCount and postId, all typed Int and passed in
    // that order. Because they share a type, a transposed pair such as (postId, bodyLength, ...)
    // compiles and is only wrong in its values.
    track(CommentDeleted(bodyLength, mentionCount, postId))
  }

  // Strongly-typed 'commentEdited'
  fun commentEdited(bodyLength: Int, mentionCount: Int, postId: Int) {
    // Same three required Int properties as commentDeleted, in the same order. bodyLength should
    // be the length of the comment's text as saved, since this event fires on save according to
    // its schema text.
    track(CommentEdited(bodyLength, mentionCount, postId))
  }

  // Strongly-typed 'commentLiked'
  fun commentLiked(bodyLength: Int, mentionCount: Int, postId: Int) {
    // Same three-Int shape. With commentUnliked, it is one of a pair of events for toggling a
    // like, and each call sends exactly one of them.
    track(CommentLiked(bodyLength, mentionCount, postId))
  }

  // Strongly-typed 'commentReported'
  fun commentReported(bodyLength: Int, mentionCount: Int, postId: Int) {
    // Another three-Int comment event. The schema has no field for the reporting reason, so none
    // can be sent without adding a property to the schema string in load.
    track(CommentReported(bodyLength, mentionCount, postId))
  }

  // Strongly-typed 'commentTranslated'
  fun commentTranslated(bodyLength: Int, mentionCount: Int, postId: Int, targetLanguage: String) {
    // Adds targetLanguage after postId, following the alphabetical order of the schema's
    // properties. All four are required, so comment translation always needs a language string,
    // unlike post translation's optional postId.
    track(CommentTranslated(bodyLength, mentionCount, postId, targetLanguage))
  }

  // Strongly-typed 'commentUnliked'
  fun commentUnliked(bodyLength: Int, mentionCount: Int, postId: Int) {
    // The counterpart of commentLiked, with the same three required Int properties, forwarded
    // positionally to the event constructor.
    track(CommentUnliked(bodyLength, mentionCount, postId))
  }

  // Strongly-typed 'homeScreenClosed'
  fun homeScreenClosed() {
    // No properties: the schema's properties and required list are both empty. The event is built
    // with no arguments and tracked.
    track(HomeScreenClosed())
  }

  // Strongly-typed 'homeScreenOpened'
  fun homeScreenOpened() {
    // Another event with no properties. Its schema describes the home screen becoming visible, and
    // whether a matching homeScreenClosed is sent is up to the caller.
    track(HomeScreenOpened())
  }

  // Strongly-typed 'homeScreenProfileClicked'
  fun homeScreenProfileClicked() {
    // Takes no arguments, and the schema forbids any added property, so the profile being clicked
    // isn't recorded.
    track(HomeScreenProfileClicked())
  }

  // Strongly-typed 'homeScreenSearchIconClicked'
  fun homeScreenSearchIconClicked() {
    // An event with no properties; it is built and sent through track like the rest.
    track(HomeScreenSearchIconClicked())
  }

  // Strongly-typed 'navigationBarChatsTabClicked'
  fun navigationBarChatsTabClicked(chatVersion: NavigationBarChatsTabClicked.ChatVersion) {
    // The only navigation-bar tab event that carries a property: Chat Version is required and
    // limited to Legacy or Replatformed. The other three tab wrappers take no arguments.
    track(NavigationBarChatsTabClicked(chatVersion))
  }

  // Strongly-typed 'navigationBarMoreTabClicked'
  fun navigationBarMoreTabClicked() {
    // The More tab event has an empty schema and takes no parameters.
    track(NavigationBarMoreTabClicked())
  }

  // Strongly-typed 'navigationBarNotificationsTabClicked'
  fun navigationBarNotificationsTabClicked() {
    // The Notifications tab event has no properties and is built with no arguments.
    track(NavigationBarNotificationsTabClicked())
  }

  // Strongly-typed 'navigationBarStreamsTabClicked'
  fun navigationBarStreamsTabClicked() {
    // The Streams tab event has no properties, like the More and Notifications tab events.
    track(NavigationBarStreamsTabClicked())
  }

  // Strongly-typed 'navigationExtensionClicked'
  fun navigationExtensionClicked(itemOffset: Int, itemTotal: Int, navigationExtensionId: String, navigationExtensionType: String, urlDomain: String? = null) {
    // Four required properties, with urlDomain last and null by default, because the schema leaves
    // URL Domain out of its required list. By the schema, itemOffset is zero-indexed and itemTotal
    // excludes sections, so with 5 items the offsets run from 0 to 4. The id and the type are both
    // free strings.
    track(NavigationExtensionClicked(itemOffset, itemTotal, navigationExtensionId, navigationExtensionType, urlDomain))
  }

  // Strongly-typed 'notificationsMarkedAsRead'
  fun notificationsMarkedAsRead() {
    // No properties: the schema says it covers marking all notifications read, so no count or ids
    // are sent.
    track(NotificationsMarkedAsRead())
  }

  // Strongly-typed 'onboardingMarkerDiscarded'
  fun onboardingMarkerDiscarded(onboardingMarker: String) {
    // onboardingMarker is a required free string with no enum. Whatever name the caller passes is
    // recorded as given, so the discarded, opened and skipped events only line up if the same
    // marker names are used in all three.
    track(OnboardingMarkerDiscarded(onboardingMarker))
  }

  // Strongly-typed 'onboardingMarkerOpened'
  fun onboardingMarkerOpened(onboardingMarker: String) {
    // Takes the same single required marker string as the discarded and skipped events. The schema
    // says it fires when a marker is shown.
    track(OnboardingMarkerOpened(onboardingMarker))
  }

  // Strongly-typed 'onboardingMarkerSkipped'
  fun onboardingMarkerSkipped(onboardingMarker: String) {
    // Takes one required marker string, which by the schema names the marker where the user left
    // the tour.
    track(OnboardingMarkerSkipped(onboardingMarker))
  }

  // Strongly-typed 'onboardingRestarted'
  fun onboardingRestarted() {
    // A restart carries no properties; the schema says it is started from the More tab.
    track(OnboardingRestarted())
  }

  // Strongly-typed 'onboardingVideoPlayed'
  fun onboardingVideoPlayed(skippedVideo: Boolean, videoLength: Double, videoPosition: Double) {
    // Three required properties. videoLength and videoPosition are Doubles because the schema
    // types them as "number" (seconds). By the schema text, a video watched to the end has equal
    // values, for example 42.0 and 42.0. If skippedVideo is true, the position is lower, for
    // example 10.5 out of 42.0.
    track(OnboardingVideoPlayed(skippedVideo, videoLength, videoPosition))
  }

  // Strongly-typed 'onboardingVideoSkipped'
  fun onboardingVideoSkipped() {
    // A separate event with no properties. Calling onboardingVideoPlayed with skippedVideo true
    // does not also send this one, and calling this does not send that one.
    track(OnboardingVideoSkipped())
  }

  // Strongly-typed 'phoneCallButtonClicked'
  fun phoneCallButtonClicked(chatVersion: PhoneCallButtonClicked.ChatVersion, source: PhoneCallButtonClicked.Source) {
    // Requires Chat Version and Source, and the schema limits Source to "Conversation" or
    // "Profile". Both are nested enum types, passed in schema order.
    track(PhoneCallButtonClicked(chatVersion, source))
  }

  // Strongly-typed 'pinCodeChanged'
  fun pinCodeChanged() {
    // Has no properties. Per its schema, it covers a successful pin change, not a first-time pin.
    track(PinCodeChanged())
  }

  // Strongly-typed 'pinCodeCreated'
  fun pinCodeCreated() {
    // No properties. Its schema sets it apart from the pin-change event, so the caller has to
    // choose between pinCodeCreated and pinCodeChanged.
    track(PinCodeCreated())
  }

  // Strongly-typed 'pinCodeRepeatFailed'
  fun pinCodeRepeatFailed() {
    // Has no properties, so the number of failed repeats isn't recorded here, unlike
    // appUnlockWithPinCodeFailed, which has its attempt number.
    track(PinCodeRepeatFailed())
  }

  // Strongly-typed 'pinCodeResetInitiated'
  fun pinCodeResetInitiated() {
    // Has no properties. The schema ties it to logging out in order to reset the pin, but this
    // wrapper only sends the event and performs no logout.
    track(PinCodeResetInitiated())
  }

  // Strongly-typed 'postAddedToFavorites'
  fun postAddedToFavorites(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostAddedToFavorites.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Ten required properties, then postId. The schema defines Post ID but leaves it out of the
    // required list, so postId is moved from its alphabetical place after postFormattingType to
    // the end, with a null default. postFormattingType follows this schema's "Plain"/"Rich" enum.
    // The counts are Ints with no minimum in the schema.
    track(PostAddedToFavorites(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postCommentingDisabled'
  fun postCommentingDisabled(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostCommentingDisabled.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Takes the same eleven parameters as postAddedToFavorites. The wrapper does not set locked to
    // true for this event; the caller's value is forwarded as given, so it is the caller who
    // decides whether it shows the state before or after the change.
    track(PostCommentingDisabled(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postCommentingEnabled'
  fun postCommentingEnabled(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostCommentingEnabled.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Same shape as postCommentingDisabled. The locked argument is passed through untouched here
    // as well, so the two events differ only by class and schema key.
    track(PostCommentingEnabled(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postCreated'
  fun postCreated(bodyLength: Int, editorType: PostCreated.EditorType, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostCreated.PostFormattingType, scheduled: Boolean, titleLength: Int, usedFormats: Array<String>, videoCount: Int, postId: Int? = null) {
    // The widest post event, with 13 required properties plus the optional postId. editorType and
    // postFormattingType are separate enums that both allow Plain and Rich. usedFormats must hold
    // unique strings, as its schema sets uniqueItems. scheduled comes after postFormattingType
    // because the parameters follow alphabetical schema order.
    track(PostCreated(bodyLength, editorType, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, scheduled, titleLength, usedFormats, videoCount, postId))
  }

  // Strongly-typed 'postDeleted'
  fun postDeleted(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostDeleted.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Uses the shared post shape: ten required properties in alphabetical order, then postId,
    // which may be null. The schema says it covers users deleting their own post.
    track(PostDeleted(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postEditAbandoned'
  fun postEditAbandoned(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostEditAbandoned.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Uses the shared post shape. Per its schema, it fires when an edit is discarded, so the
    // counts describe the post as the caller measures it at that moment.
    track(PostEditAbandoned(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postEdited'
  fun postEdited(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostEdited.PostFormattingType, titleLength: Int, usedFormats: Array<String>, videoCount: Int, postId: Int? = null) {
    // Adds usedFormats, which is required and unique, to the shared post shape, placed between
    // titleLength and videoCount. Unlike postCreated, it has no editorType and no scheduled flag.
    track(PostEdited(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, usedFormats, videoCount, postId))
  }

  // Strongly-typed 'postLiked'
  fun postLiked(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostLiked.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Uses the shared ten-required-plus-optional-postId shape, forwarded positionally. It pairs
    // with postUnliked.
    track(PostLiked(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postMoved'
  fun postMoved(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostMoved.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Uses the shared post shape. Nothing in the schema records where the post was moved from or
    // to.
    track(PostMoved(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postPinned'
  fun postPinned(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostPinned.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Uses the shared post shape. The pinned parameter is forwarded exactly as the caller passes
    // it; the wrapper doesn't force it to true.
    track(PostPinned(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postRemovedFromFavorites'
  fun postRemovedFromFavorites(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostRemovedFromFavorites.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // The counterpart of postAddedToFavorites, with the identical parameter list and order.
    track(PostRemovedFromFavorites(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postReported'
  fun postReported(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostReported.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Uses the shared post shape. The schema has no field for a reason, so none can be recorded
    // without changing the schema string in load.
    track(PostReported(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postSubscribed'
  fun postSubscribed(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostSubscribed.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Uses the shared post shape, and pairs with postUnsubscribed.
    track(PostSubscribed(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postTranslated'
  fun postTranslated(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostTranslated.PostFormattingType, targetLanguage: String, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Adds the required targetLanguage between postFormattingType and titleLength, following
    // alphabetical schema order. postId is still optional and last, which differs from
    // commentTranslated, where postId is required.
    track(PostTranslated(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, targetLanguage, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postUnliked'
  fun postUnliked(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnliked.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // The counterpart of postLiked, with the shared post parameters passed positionally in the
    // same order.
    track(PostUnliked(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postUnpinned'
  fun postUnpinned(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnpinned.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // The counterpart of postPinned, with the same parameters. Here too, pinned is whatever the
    // caller passes.
    track(PostUnpinned(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postUnsubscribed'
  fun postUnsubscribed(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnsubscribed.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // The counterpart of postSubscribed, with an identical parameter list.
    track(PostUnsubscribed(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postUrlCopied'
  fun postUrlCopied(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUrlCopied.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Uses the shared post shape. The copied URL itself is not among the schema's properties and
    // is not sent.
    track(PostUrlCopied(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'postVotedOnPoll'
  fun postVotedOnPoll(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostVotedOnPoll.PostFormattingType, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // Uses the shared post shape. hasPoll is still a caller argument rather than being fixed to
    // true, and which poll option was chosen is not among the properties.
    track(PostVotedOnPoll(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, titleLength, videoCount, postId))
  }

  // Strongly-typed 'profileEdited'
  fun profileEdited() {
    // No properties; which profile fields changed is not recorded.
    track(ProfileEdited())
  }

  // Strongly-typed 'profilePhotoUploaded'
  fun profilePhotoUploaded() {
    // No properties. Nothing about the uploaded image is sent.
    track(ProfilePhotoUploaded())
  }

  // Strongly-typed 'profileQrLoginButtonClicked'
  fun profileQrLoginButtonClicked(user: ProfileQrLoginButtonClicked.User) {
    // The User enum allows only the lowercase strings "self" and "other", as the schema sets out.
    // It is the only property and it is required.
    track(ProfileQrLoginButtonClicked(user))
  }

  // Strongly-typed 'pushNotificationClicked'
  fun pushNotificationClicked(pushNotificationType: String) {
    // pushNotificationType is the only property, a required free string. The same property is
    // required again on pushNotificationReceived, so callers can pass the same value to both.
    track(PushNotificationClicked(pushNotificationType))
  }

  // Strongly-typed 'pushNotificationReceived'
  fun pushNotificationReceived(pushNotificationType: String, backendFlowDelay: Double? = null, deliveryDelay: Double? = null, fullDelay: Double? = null, originEventId: String? = null, originEventTime: Double? = null, originEventType: String? = null, pushNotificationFlowDelay: Double? = null, pushNotificationId: String? = null, triggerDelay: Double? = null) {
    // Only pushNotificationType is required, and the other nine parameters default to null,
    // matching the schema's single-entry required list. Named arguments let callers pass any
    // subset, for example pushNotificationReceived("chat", deliveryDelay = 1.5). By the schema's
    // descriptions, Backend Flow Delay plus Delivery Delay cover the same interval as Push
    // Notification Flow Delay, for example 0.3 + 1.2 = 1.5. Nothing here computes or checks that
    // sum.
    track(PushNotificationReceived(pushNotificationType, backendFlowDelay, deliveryDelay, fullDelay, originEventId, originEventTime, originEventType, pushNotificationFlowDelay, pushNotificationId, triggerDelay))
  }

  // Strongly-typed 'qrCodeScanned'
  fun qrCodeScanned() {
    // No properties. The schema says scans during the login flow aren't tracked, but this wrapper
    // has no check for login state, so that rule is up to the callers.
    track(QrCodeScanned())
  }

  // Strongly-typed 'qrCodeScannerOpened'
  fun qrCodeScannerOpened() {
    // No properties. The logged-in-only rule from its schema has to be kept by the caller here as
    // well.
    track(QrCodeScannerOpened())
  }

  // Strongly-typed 'settingsPageViewed'
  fun settingsPageViewed(settingsPage: SettingsPageViewed.SettingsPage) {
    // The SettingsPage enum follows the schema's five strings: Overview, Notifications, Profile,
    // Account and General. It is the only property and it is required.
    track(SettingsPageViewed(settingsPage))
  }

  // Strongly-typed 'sharingExtensionChannelSelected'
  fun sharingExtensionChannelSelected(channel: SharingExtensionChannelSelected.Channel) {
    // Channel is required and limited to "Stream" or "Chat", the same two channel names used
    // across the sharing events.
    track(SharingExtensionChannelSelected(channel))
  }

  // Strongly-typed 'sharingExtensionContentShared'
  fun sharingExtensionContentShared(attachedImages: Int, attachedVideos: Int, bodyLength: Int, attachedFiles: Int? = null, titleLength: Int? = null) {
    // Three required Ints come first, and then the optional attachedFiles and titleLength, which
    // the schema leaves out of its required list. attachedFiles is moved out of its alphabetical
    // first place for that reason. For example, sharing 2 images, no video and 1 file with no
    // title is sharingExtensionContentShared(2, 0, bodyLength, attachedFiles = 1).
    track(SharingExtensionContentShared(attachedImages, attachedVideos, bodyLength, attachedFiles, titleLength))
  }

  // Strongly-typed 'sharingExtensionInitiated'
  fun sharingExtensionInitiated() {
    // No properties. By its schema, it marks the start of a share before the channel or the
    // content is chosen.
    track(SharingExtensionInitiated())
  }

  // Strongly-typed 'sharingExtensionNotAuthenticated'
  fun sharingExtensionNotAuthenticated() {
    // No properties. By its schema, it covers a share attempt made while not logged in.
    track(SharingExtensionNotAuthenticated())
  }

  // Strongly-typed 'streamPickerClosed'
  fun streamPickerClosed() {
    // No properties. By its schema, it covers closing without a selection, so a close that follows
    // a selection should not also be sent through this call.
    track(StreamPickerClosed())
  }

  // Strongly-typed 'streamPickerOpened'
  fun streamPickerOpened() {
    // No properties. It opens the sequence that ends in either streamPickerClosed or
    // streamSelectedInStreamPicker.
    track(StreamPickerOpened())
  }

  // Strongly-typed 'streamSelectedInStreamPicker'
  fun streamSelectedInStreamPicker() {
    // No properties, so which stream was picked is not recorded.
    track(StreamSelectedInStreamPicker())
  }

  // Strongly-typed 'userLoggedOut'
  fun userLoggedOut(forced: Boolean) {
    // forced is the single required boolean. By the schema, it is true for session expiry or an
    // admin suspension and false when the user chose to log out.
    track(UserLoggedOut(forced))
  }

  /**
   * Every typed wrapper above ends up here, and the event goes to the delegate unchanged. Callers
   * can also call track directly with an Event they build themselves. That skips the typed
   * signature but still reaches the same delegate, with the same plugin list that load installed.
   */
  override fun track(event: Event) {
    itly.track(event)
  }

  /**
   * Only forwards to the delegate. The plugin list built in load and the delegate reference are
   * left as they are, so what gets cleared depends entirely on the delegate.
   */
  override fun reset() {
    itly.reset()
  }

  /**
   * Forwards the flush to the shared delegate, with nothing buffered in this object.
   */
  override fun flush() {
    itly.flush()
  }

  /**
   * Forwards shutdown. The delegate field is a val and is never replaced, so any call made after
   * this goes to the same shut-down instance.
   */
  override fun shutdown() {
    itly.shutdown()
  }
}
