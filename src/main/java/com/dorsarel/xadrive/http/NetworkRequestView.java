/*
 * Callback contract through which network results are delivered to a caller. onErro is the only
 * abstract method, so every implementer must handle errors, and the interface can also be written
 * as a lambda. Every other method is a default that does nothing, which lets an implementer
 * override only the results it cares about while any others are silently dropped. Results arrive
 * as parsed beans, lists of beans or nested bean types, or as plain strings and ints.
 */
package com.dorsarel.xadrive.http;

import com.dorsarel.xadrive.ui.home.bean.AccidentHandlingBean;
import com.dorsarel.xadrive.ui.home.bean.AlipayConfigurationInformation;
import com.dorsarel.xadrive.ui.home.bean.AnnouncementDetailsBean;
import com.dorsarel.xadrive.ui.home.bean.ChauffeurChargeBean;
import com.dorsarel.xadrive.ui.home.bean.DriverCenterBean;
import com.dorsarel.xadrive.ui.home.bean.DriverSchoolBean;
import com.dorsarel.xadrive.ui.home.bean.ElectronicWorkPlateBean;
import com.dorsarel.xadrive.ui.home.bean.HomeDataBean;
import com.dorsarel.xadrive.ui.home.bean.InquiredianBean;
import com.dorsarel.xadrive.ui.home.bean.ListOfAnnouncementsBean;
import com.dorsarel.xadrive.ui.home.bean.ListOfDriversBean;
import com.dorsarel.xadrive.ui.home.bean.MyWalletBean;
import com.dorsarel.xadrive.ui.home.bean.NearbyPushBean;
import com.dorsarel.xadrive.ui.home.bean.OrderCenterBean;
import com.dorsarel.xadrive.ui.home.bean.OrderDetailsBean;
import com.dorsarel.xadrive.ui.home.bean.OrderListBean;
import com.dorsarel.xadrive.ui.home.bean.OrderOfTodayBean;
import com.dorsarel.xadrive.ui.home.bean.PromotionalInformationBean;
import com.dorsarel.xadrive.ui.home.bean.ReservationHallBean;
import com.dorsarel.xadrive.ui.home.bean.SamplingListBean;
import com.dorsarel.xadrive.ui.home.bean.SecurityDepositBean;
import com.dorsarel.xadrive.ui.home.bean.TasksOfTheWeekBean;
import com.dorsarel.xadrive.ui.home.bean.TextSpeechBean;
import com.dorsarel.xadrive.ui.home.bean.TopUpSubmissionBean;
import com.dorsarel.xadrive.ui.home.bean.UserInformationBean;
import com.dorsarel.xadrive.ui.home.bean.VersionInfoBean;
import com.dorsarel.xadrive.ui.login.bean.AgreementBean;
import com.dorsarel.xadrive.ui.login.bean.FileUploadBean;
import com.dorsarel.xadrive.ui.login.bean.UserDataBean;
import com.dorsarel.xadrive.ui.login.bean.VerificationCodeBean;
import com.dorsarel.xadrive.ui.mine.bean.ISentOrderBean;
import com.dorsarel.xadrive.ui.mine.bean.ObtainAccountBalanceBean;
import com.dorsarel.xadrive.ui.mine.bean.PushMessageBean;
import com.dorsarel.xadrive.ui.mine.bean.ScanCodeToPlaceOrderBean;
import com.dorsarel.xadrive.ui.mine.bean.TopUpPackageBean;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalAccountsListBean;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalDetailsBean;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalInformationBean;
import com.example.framwork.bean.AcquisitionCityBean;

import java.util.List;

public interface NetworkRequestView {

    /**
     * This is the one callback every implementer must supply; it receives the error message as a
     * string.
     */
    void onErro(String erro);

    /**
     * Takes no arguments, unlike getTextSpeechSuccess, which carries the parsed TextSpeechBean.
     */
    default void getTextSpeech() {
    }
    default void onTopUpSubmission(TopUpSubmissionBean bean) {
    }
    default void getTextSpeechSuccess(TextSpeechBean bean) {
    }
    default void onLogin(UserDataBean bean) {
    }
    default void userRegistration (UserDataBean bean) {
    }

    default void changePassword(UserDataBean bean) {
    }
    default void onGetVerificationCode(VerificationCodeBean bean) {
    }
    default void rais(String voCar) {
    }

    /**
     *
     * 版本更新
     */
    default void getVersion(VersionInfoBean bean){

    }
    /**
     * Takes the same parameter type as getVersion; neither default forwards to the other, so an
     * implementer has to override whichever one is invoked.
     */
    default void getVersionInfo(VersionInfoBean bean){

    }

    default void getAcquisitionCity(AcquisitionCityBean bean){

    }
    default void getHomeData(HomeDataBean bean){
    }
    default void getElectronicWorkPlate(ElectronicWorkPlateBean bean){
    }

    /**
     * Receives the list of WithdrawalDetailsBean.DataBean entries rather than the whole bean.
     */
    default void getWithdrawalDetails (List<WithdrawalDetailsBean.DataBean> str){
    }

    default void getObtainAccountBalance(ObtainAccountBalanceBean bean){
    }
    /**
     * upload, upload8 and upload1 all take a single string and do nothing by default, so each must
     * be overridden separately.
     */
    default void upload(String str){

    }
    default void upload8(String voCar){

    }
    default void upload1(String str){

    }
    default void getListOfAnnouncements(ListOfAnnouncementsBean bean){
    }
    default void getListOfDrivers(ListOfDriversBean bean){
    }
    default void getAnnouncementDetails(AnnouncementDetailsBean bean) {
    }

    default void getMyOrder(OrderCenterBean orderCenterBean){
    }


    default void getBooking(String bean){
    }

    default void getClickToReachDestination(OrderDetailsBean bean){
    }

    default void raiseHand(String o){

    }
    default void getOrderDetails(OrderDetailsBean bean){

    }
    default void getDelete(int o){

    }
    default void getScanCodeToPlaceOrder(ScanCodeToPlaceOrderBean bean){
    }

    default void getUserInformation(UserInformationBean bean){
    }
    default void getDriverCenter(DriverCenterBean bean){
    }
    /**
     * Takes the same ScanCodeToPlaceOrderBean as getScanCodeToPlaceOrder, but has its own separate
     * default.
     */
    default void getSelfBuildOrder (ScanCodeToPlaceOrderBean bean){
    }
    default void getAgreement(AgreementBean agreement){

    }
    default void getSecurityDeposit(SecurityDepositBean bean){

    }
    default void getFileUpload(FileUploadBean bean){

    }
    default void getonline(String bean){

    }

    default void getAccidentHandling(AccidentHandlingBean bean){
    }

    default void getOrderList(OrderListBean bean){
    }
    default void getChauffeurCharge(ChauffeurChargeBean bean){
    }

    /**
     * getDriverSchool gets the whole list of DriverSchoolBean.ListBean, while
     * getDriverSchoolDetails gets a single entry of the same type.
     */
    default void getDriverSchool(List<DriverSchoolBean.ListBean> bean){
    }
    default void getDriverSchoolDetails(DriverSchoolBean.ListBean bean){
    }
    /**
     * Signals completion with no payload.
     */
    default void turnDownSuccess(){

    }
    /**
     * The success and error variants both arrive as strings, so the method that is called, not the
     * argument type, tells them apart.
     */
    default void getstoponline(String bean){

    }
    default void getstoponlineErro(String bean){

    }
    /**
     * Failure companion of inquiredian; unlike onErro, it carries no message.
     */
    default void inquiredianonFailure(){

    }
    default void inquiredian(List<InquiredianBean.TracksBean> bean){

    }
    /**
     * Shares HomeDataBean with getHomeData; each has its own no-op default.
     */
    default void getSpotCheck(HomeDataBean bean){
    }
    default void getPushMessage(PushMessageBean bean){
    }
    default void getISentOrder(ISentOrderBean bean){
    }

    default void getBalanceDetail(MyWalletBean bean){
    }

    default void getSamplingList(List<SamplingListBean.ListBean> bean){
    }
    default void getTopUpPackage(TopUpPackageBean bean) {
    }

    /**
     * List callbacks such as this one receive the elements directly; the default ignores the list
     * whether it is empty or not.
     */
    default void getReservationHall(List<ReservationHallBean> bean){
    }
    default void getOrderRemarksSubmission(String bean){
    }
    default void getTasksOfTheWeek(TasksOfTheWeekBean bean){
    }
    default void getNearbyPush(List<NearbyPushBean> bean){

    }
    /**
     * The int argument arrives alongside the bean, and the default ignores it just as it ignores
     * the bean.
     */
    default void getAlipayConfigurationInformation(AlipayConfigurationInformation bean, int WeChat_PayState_Start){
    }
    default void getFeedback(String bean){
    }
    default void getOrderOfToday(List<OrderOfTodayBean.ListBean> bean){
    }
    default void onSuccess(String bean){
    }

    default void getPromotionalInformation(PromotionalInformationBean bean){
    }
    default void applicationWithdrawal(String bean){
    }
    default void getWithdrawalInformation(WithdrawalInformationBean bean){
    }
    default void getWithdrawalAccountsList(List<WithdrawalAccountsListBean> bean){
    }
    /**
     * Like onSuccess but with an extra int, so an implementer can branch on isType when handling
     * string results.
     */
    default void onSuccessStr(String bean,int isType){
    }

}
