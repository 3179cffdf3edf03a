package app.assistant

// Library part of src/main/java/app/assistant/CallbackAdapter.kt (the default id of invoke()): a Boolean stored
// into a Compose UI internal holder (f1.z_2, field c).
            else -> {
                val checked = arg as Boolean
                val holder = target as f1.z_2?
                if (holder != null) {
                    holder.c = checked
                }
                return Unit
            }
