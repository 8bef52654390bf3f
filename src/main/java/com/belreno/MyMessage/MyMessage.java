package com.belreno.MyMessage;

/**
 * Bridge from game code to the host platform; MyAndiroMessage is the Android side.
 */
public interface MyMessage{

public void sendSMS(int i);//发信息

public void toMore();//游戏推荐
public void smsInit();//初始化 短信

//需要计费
public boolean isBilling(int i);
/**
 * 
 * @param i 代码类型
 * @param no 用户自己判断  是否是双代码
 * @param isRepeat   可以重复购买的
 */

public void addSmsDialog(int i,boolean no,boolean isRepeat);

// 是否需要内置音乐
public boolean isMusicEnabled();
//退出系统
public void exit();
}
