package app.printing

import app.models.User
import app.util.parseTimestamp
import com.zaltevik.core.data.remote.dto.UserDto

/** Maps the server's user to the app model; a missing or unreadable createdAt reads as 0. */
fun UserDto.toDomain(): User = User(
    id = id,
    name = name,
    email = email,
    phone = phone,
    role = role,
    pointsBalance = pointsBalance,
    emailVerified = emailVerified,
    createdAt = parseTimestamp(createdAt) ?: 0L,
)
