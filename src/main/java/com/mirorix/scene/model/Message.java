/*
 * Board.ageMessages raises age on every call and drops the message once duration and fadeOut have
 * run out.
 */
package com.mirorix.scene.model;

/**
 * 消息: a text shown for duration ticks, then fadeOut ticks.
 */
public class Message {

	public String text;

	public int duration = 20;

	public int fadeOut = 5;

	public int age;

	public Message(String text) {
		this.text = text;
	}
}
