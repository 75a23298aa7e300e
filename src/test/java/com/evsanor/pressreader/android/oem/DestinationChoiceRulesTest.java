package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import main.NavigationEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.DataStore;
import support.TestServer;

/**
 * The destination picker's answer. Choosing sign-up asks for a sign-in the user may skip;
 * leaving the onboarding (result 2) stores "cancelled" as the account's onboarding status.
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationChoiceRulesTest {
    private static final int DESTINATION = 4001;
    private TestServer standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new TestServer();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void signUpChoiceAsksForASkippableSignIn() throws Exception {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            assertTrue(TestServer.await(() -> main.getRouter().hasFragments()));
            main.dispatchActivityResult(DESTINATION, Activity.RESULT_OK,
                    new Intent().putExtra("DESTINATION_SCREEN_KEY", "DESTINATION_SCREEN_SIGN_UP"));
            NavigationEvent event = main.viewModel.getNavigationScreen().getValue();
            assertTrue(event instanceof NavigationEvent.Authorization);
            assertTrue(((NavigationEvent.Authorization) event).getSkippable());
        }
    }

    @Test
    public void leftOnboardingIsStoredAsCancelled() throws Exception {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            assertTrue(TestServer.await(() -> main.getRouter().hasFragments()));
            Service service = AppContainer.getInstance().serviceManager.getCurrentService();
            DataStore.Account account = standIn.server.store.session(service.activationNumber, null).account;

            main.dispatchActivityResult(DESTINATION, 2, new Intent());
            assertTrue(TestServer.await(() -> account.data.has("onboardingStatus")));
            JsonElement status = account.data.get("onboardingStatus");
            assertEquals(2, status.getAsInt());
        }
    }
}
