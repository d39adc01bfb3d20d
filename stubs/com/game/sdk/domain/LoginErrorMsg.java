/* Channel SDK stand-in. */
package com.game.sdk.domain;

public class LoginErrorMsg {
}
