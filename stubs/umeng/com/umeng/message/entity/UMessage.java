// Stand-in for the Umeng push SDK's com.umeng.message.entity.UMessage: a received push message.
package com.umeng.message.entity;

public class UMessage {
}
