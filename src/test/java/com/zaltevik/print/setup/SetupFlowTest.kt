package com.zaltevik.print.setup

import androidx.compose.ui.test.onNodeWithText
import com.zaltevik.print.AppTest
import org.junit.Test

/** J2: a first run asks for the permissions; once they are granted, starting leads to sign-in. */
class SetupFlowTest : AppTest() {
    @Test
    fun grantedPermissionsLeadToSignIn() {
        passSetup()
        compose.onNodeWithText("Continue with Google").assertExists()
    }
}
