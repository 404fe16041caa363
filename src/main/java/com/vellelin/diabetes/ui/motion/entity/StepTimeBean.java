/*
 * Pairs a start time with a start step count. Both are kept as plain strings with no parsing or
 * checks. The constructor sets both values, setters replace either one, and toString prints them
 * quoted.
 */
package com.vellelin.diabetes.ui.motion.entity;

public class StepTimeBean {
  private String startTime;
  private String startStep;

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getStartStep() {
    return startStep;
  }

  public void setStartStep(String startStep) {
    this.startStep = startStep;
  }

  public StepTimeBean(String startTime, String startStep) {
    this.startTime = startTime;
    this.startStep = startStep;
  }

  @Override
  public String toString() {
    return "StepTimeBean{" +
        "startTime='" + startTime + '\'' +
        ", startStep='" + startStep + '\'' +
        '}';
  }
}
